/*
 * Holds a single int constant, beep, fixed at 0x7f050000.
 */
package com.example.examda;

public final class R$raw {
    public static final int beep=0x7f050000;
}
