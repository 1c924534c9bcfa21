/*
 * Mutable record holding dataX, dataY, x, y, a data set index and a stack index for one highlight.
 */
package chart;

public final class Highlight
{
    public float dataX;
    public float dataY;
    public int dataSetIndex;
    public float x;
    public float y;
    public int stackIndex;

    @Override
    public final String toString()
    {
        StringBuilder stringbuilder = new StringBuilder("Highlight, x: ");
        stringbuilder.append(x);
        stringbuilder.append(", y: ");
        stringbuilder.append(y);
        stringbuilder.append(", dataSetIndex: ");
        stringbuilder.append(dataSetIndex);
        stringbuilder.append(", stackIndex (only stacked barentry): ");
        stringbuilder.append(stackIndex);
        return stringbuilder.toString();
    }
}
