/*
 * Integer range whose ends start at -1; contains includes both end values.
 */
package calendar.model;

public class IntRange extends Range<Integer> {

  public IntRange() {
    setStartValue(-1);
    setStartIndex(-1);
    setEndValue(-1);
    setEndIndex(-1);
  }

  public boolean contains(int value) {
    return getStartValue() <= value && value <= getEndValue();
  }
}
