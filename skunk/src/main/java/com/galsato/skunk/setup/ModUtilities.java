/*
 * Declares ModUtilities, a class with no fields or methods.
 */
package com.galsato.skunk.setup;

public class ModUtilities {

}
