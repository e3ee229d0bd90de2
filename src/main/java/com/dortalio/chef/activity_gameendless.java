package com.dortalio.chef;

/**
 * The gameendless screen is not part of this code: the modules only name it as a field type, and no
 * line calls a member of it.
 */
public class activity_gameendless {
}
