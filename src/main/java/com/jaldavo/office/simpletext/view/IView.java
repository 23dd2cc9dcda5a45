package com.jaldavo.office.simpletext.view;

/**
 * A node of the text view tree; the root has no parent (null).
 */
public interface IView {

    IView getParentView();

    void setParentView(IView parentView);
}
