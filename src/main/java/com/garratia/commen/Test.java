/*
 * Empty public class with no fields or methods.
 */
package com.garratia.commen;

public class Test {
}
