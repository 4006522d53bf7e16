/*
 * Holds one fixed int id, named for a share-by string.
 */
package com.evrarel.push;

public final class StringIds {

    public final static int domo_share_by = 0x7f090000;
    
}
