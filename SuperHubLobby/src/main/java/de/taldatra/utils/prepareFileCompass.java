/*
 * Declares an empty public class with no fields or methods.
 */
package de.taldatra.utils;

public class prepareFileCompass {

}
