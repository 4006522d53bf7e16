/*
 * Names three alignment choices: left, right and center.
 */
package com.evrarel.eframe.widget.pagetabs;

enum TabAlignment {
    Left,
    Right,
    Center
}
