// Stand-in for the chart library (small bar chart): a short text drawn at the chart's bottom right.
package com.github.mikephil.charting.components;

public class Description {

    private String text = "";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
