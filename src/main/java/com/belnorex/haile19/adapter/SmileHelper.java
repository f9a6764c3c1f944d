/*
 * Empty package-private class with no fields or methods.
 */
package com.belnorex.haile19.adapter;

class SmileHelper {
}
