/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.soldatix.pms.local;

public class DBCode {
}
