/*
 * Declares no members; it serves only as a type that other classes can implement.
 */
package com.evrarel.eframe;

public interface ActionPresenter {
}
