/*
 * Holds the content of one notice: a title, a body text, an int example value and a button label,
 * all set together through the constructor. The int is stored and returned unchanged; the class
 * never interprets it.
 */
package com.velrarix.ihairhelmet4.model.pojo;

public class UnPicPass {
    String title;
    String context;

    /**
     * Arguments run title, context, example, button label; the last two fields are declared after
     * the methods but are ordinary instance fields assigned here like the first two.
     */
    public UnPicPass(String title, String context, int unPicPass_example, String btn_unPicPass) {
        this.title = title;
        this.context = context;
        this.unPicPass_example = unPicPass_example;
        this.btn_unPicPass = btn_unPicPass;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public int getUnPicPass_example() {
        return unPicPass_example;
    }

    public void setUnPicPass_example(int unPicPass_example) {
        this.unPicPass_example = unPicPass_example;
    }

    public String getBtn_unPicPass() {
        return btn_unPicPass;
    }

    public void setBtn_unPicPass(String btn_unPicPass) {
        this.btn_unPicPass = btn_unPicPass;
    }

    int unPicPass_example;
    String btn_unPicPass;

}
