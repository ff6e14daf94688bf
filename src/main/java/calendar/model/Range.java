package calendar.model;

/**
 * A range with an index and a value at each end.
 *
 * @param <T> the type of the start and end values
 */
public class Range<T> {

  private int startIndex;
  private T startValue;

  private int endIndex;
  private T endValue;

  /**
   * Complete only when both end values are non-null; the indices are not checked.
   */
  public boolean isComplete() {
    return getStartValue() != null && getEndValue() != null;
  }

  public int getStartIndex() {
    return startIndex;
  }

  /**
   * Setters return the raw type, so chained calls lose T.
   */
  public Range setStartIndex(int startIndex) {
    this.startIndex = startIndex;
    return this;
  }

  public Range setStartValue(T startDate) {
    this.startValue = startDate;
    return this;
  }

  public T getStartValue() {
    return startValue;
  }

  public int getEndIndex() {
    return endIndex;
  }

  public Range setEndIndex(int endIndex) {
    this.endIndex = endIndex;
    return this;
  }

  public Range setEndValue(T endDate) {
    this.endValue = endDate;
    return this;
  }

  public T getEndValue() {
    return endValue;
  }
}
