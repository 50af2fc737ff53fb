// Stand-in for the chart library (small bar chart): the axis under the bars.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
