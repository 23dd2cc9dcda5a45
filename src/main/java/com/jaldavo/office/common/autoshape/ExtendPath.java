package com.jaldavo.office.common.autoshape;

import android.graphics.Path;

/**
 * A drawing path of an auto shape; CommonMethods.addPathToList hands out a fresh one to draw into.
 */
public class ExtendPath extends Path {

    public ExtendPath() {
        super();
    }
}
