/*
 * An empty class with a public constructor; it declares no members.
 */
package com.mitabex.base;

public final class BaseConstants {
   public BaseConstants() {
   }
}
