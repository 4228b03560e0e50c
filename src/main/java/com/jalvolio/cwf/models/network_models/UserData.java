package com.jalvolio.cwf.models.network_models;

/**
 * An entry of the sign-on body's customData.
 */
public class UserData {
}
