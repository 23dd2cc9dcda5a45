/*
 * Holds one process-wide mutable static flag that starts false.
 */
package com.jaldavo.documentviewer.Purchase;

public class Purchase_Checker {
   public static boolean IS_PURCHASE = false;

}
