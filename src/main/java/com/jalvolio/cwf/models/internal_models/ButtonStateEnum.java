/*
 * Submit button states; each ordinal indexes the button_states string array, so order matters.
 */
package com.jalvolio.cwf.models.internal_models;

public enum ButtonStateEnum {
    STATE_BUTTON,
    STATE_PROGRESS,
    STATE_FINISH
}
