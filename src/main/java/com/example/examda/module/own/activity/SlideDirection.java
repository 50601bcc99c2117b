/*
 * Three slide states: right, left and no slide.
 */
package com.example.examda.module.own.activity;

enum SlideDirection {
    RIGHT, LEFT, NO_SILDE
}
