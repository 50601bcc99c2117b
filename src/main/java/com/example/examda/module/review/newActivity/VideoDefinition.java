/*
 * Playback qualities picked by the play listeners; SDTV is the fallback.
 */
package com.example.examda.module.review.newActivity;

public enum VideoDefinition {
    FLUENCY,
    SDTV,
    UHD
}
