package com.jaldavo.office.wp.view;

import com.jaldavo.office.simpletext.view.IView;

/**
 * A leaf of the word-processing view tree; it only knows its parent.
 */
public class LeafView implements IView {
    private IView parentView;

    @Override
    public IView getParentView() {
        return parentView;
    }

    @Override
    public void setParentView(IView parentView) {
        this.parentView = parentView;
    }
}
