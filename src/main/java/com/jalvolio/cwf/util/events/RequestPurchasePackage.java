/*
 * Event without fields; subscribers react to its type alone.
 */
package com.jalvolio.cwf.util.events;

public class RequestPurchasePackage {
}
