/*
 * Maps an item position to the title of the section it belongs to.
 */
package app.ui.decoration;

public interface SectionTitleProvider {
    /**
     * 获取索引下的标题
     */
    String getTitle(int position);
}
