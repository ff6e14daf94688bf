/*
 * Lays out rows of separator-delimited cells as fixed-width text columns, measured with TextUtil's
 * display length. format splits each row and formatRow pads or cuts each cell. A cell holding a
 * newline, or too wide in any but the last column, leaves its remainder in the shared overflow
 * map. appendOverflow then formats those remainders as an extra line below, repeating until
 * nothing is left. The first column is left aligned; the others follow rightAlign.
 */
package app.print.text;

import android.annotation.SuppressLint;

import app.print.text.util.TextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map.Entry;
import java.util.Set;

/**
 * ColumnFormatter
 */
@SuppressLint("UseSparseArrays")
public class ColumnFormatter {

    private List<String> rows = new ArrayList<String>();
    private int[] columnWidths;
    private boolean rightAlign;
    /**
     * Column index to leftover text; formatRow fills it and appendOverflow empties it before
     * formatting the leftovers.
     */
    private HashMap<Integer, String> overflow = new HashMap<Integer, String>();
    private String separator;

    private String formatRow(String[] data) {
        StringBuffer sb = new StringBuffer();

        for (int i = 0; i < data.length; i++) {
            data[i] = data[i].trim();
            int MATCHIndex = data[i].indexOf("\n");
            if (MATCHIndex != -1) {
                overflow.put(i, data[i].substring(MATCHIndex + 1));
                data[i] = data[i].substring(0, MATCHIndex);
                // The row is formatted again from the start with the cut cell. Leftovers from
                // several columns gather in overflow during nested calls, and the innermost
                // appendOverflow places them all on one following line, leaving the outer calls
                // nothing.
                return new StringBuffer().append(this.formatRow(data)).append(appendOverflow(data)).toString();
            }

            int catLength = TextUtil.getDisplayLength(data[i]);
            // Columns beyond columnWidths get width 8.
            int columnWidth = 8;
            if (i < columnWidths.length) {
                columnWidth = columnWidths[i];
            }

            // The last column is never cut, so it can run past its width.
            if (catLength > columnWidth && i != data.length - 1) {
                int rowLength = TextUtil.getFitLength(data[i], columnWidth);
                overflow.put(i, data[i].substring(rowLength, data[i].length()));
                data[i] = data[i].substring(0, rowLength);
                return new StringBuffer().append(this.formatRow(data)).append(appendOverflow(data)).toString();
            }

            if (i == 0) {
                sb.append(data[i]);
                for (int k = 0; k < columnWidth - catLength; k++) {
                    sb.append(" ");
                }
            } else {
                if (rightAlign) {
                    for (int k = 0; k < columnWidth - catLength; k++) {
                        sb.append(" ");
                    }
                    sb.append(data[i]);
                } else {
                    // Padding is skipped on the last column, so left-aligned lines end without
                    // trailing spaces.
                    sb.append(data[i]);
                    for (int k = 0; k < columnWidth - catLength; k++) {
                        if (i != data.length - 1) {
                            sb.append(" ");
                        }
                    }
                }
            }
        }
        return sb.toString();
    }

    private String appendOverflow(String[] data) {
        if (overflow.isEmpty()) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        String[] newRow = new String[data.length];
        Set<Entry<Integer, String>> set = overflow.entrySet();
        Iterator<Entry<Integer, String>> iter = set.iterator();
        while (iter.hasNext()) {
            Entry<Integer, String> entry = iter.next();
            Integer key = entry.getKey();
            String key1 = entry.getValue();
            // Keys at or past the row length are dropped.
            if (key < data.length) {
                newRow[key] = key1;
            }
        }
        overflow.clear();
        for (int i = 0; i < newRow.length; i++) {
            // Empty slots become a space, which formatRow trims back to empty and pads to the
            // column width.
            if (newRow[i] == null || newRow[i] == "") {
                newRow[i] = " ";
            }
        }
        return "\n" + sb.append(this.formatRow(newRow)).toString();
    }

    public ColumnFormatter(String row, String separator, int[] columns) {
        rows.add(row);
        this.separator = separator;
        // Without widths, the first row's cell count sets the number of columns, each 8 wide.
        if (columns == null) {
            columnWidths = new int[row.split(separator).length];
            for (int i = 0; i < columnWidths.length; i++) {
                columnWidths[i] = 8;
            }
        } else {
            columnWidths = columns;
        }
    }

    public void addRow(String row) {
        if (rows != null) {
            rows.add(row);
        }
    }

    public String format() {
        StringBuffer sb = new StringBuffer();

        for (int i = 0; i < rows.size(); i++) {
            // split treats separator as a regular expression, so characters such as '|' or '.'
            // need escaping.
            sb.append(this.formatRow(rows.get(i).split(separator)));
            sb.append("\n");
        }
        return sb.toString();
    }

    public void setRightAlign(boolean rightAlign) {
        this.rightAlign = rightAlign;
    }
}
