/*
 * Final class that declares no members.
 */
package com.example.examda.account;

public final class Constants {
}
