/*
 * Holds the display data for one item: text, sub text, icon size, a limit, a hint and a position.
 * Values come in through the constructors or setters and are returned unchanged, with no
 * validation.
 */
package com.huawei.netopen.homenetwork.common.view;

public class ItemInfo
{
    
    private String text;
    
    private String subText;
    
    /**
     * Stays 32 unless setIconSize or the four-argument constructor replaces it.
     */
    private int iconSize = DEFAULT_ICON_SIZE;
    
    /**
     * Starts at -1 until setLimit or the four-argument constructor sets it.
     */
    private int limit = UNSET_VALUE;
    
    private CharSequence hint;
    
    /**
     * Defaults to 0 because no constructor sets it.
     */
    private int position;
    
    private static final int DEFAULT_ICON_SIZE = 32;
    
    private static final int UNSET_VALUE = -1;
    
    public void setText(String text)
    {
        this.text = text;
    }
    
    public String getText()
    {
        return text;
    }
    
    public void setIconSize(int iconSize)
    {
        this.iconSize = iconSize;
    }
    
    public String getSubText()
    {
        return subText;
    }
    
    public int getIconSize()
    {
        return iconSize;
    }
    
    public CharSequence getHint()
    {
        return hint;
    }
    
    public int getPosition()
    {
        return position;
    }
    
    /**
     * @param limit
     *            the limit to set
     */
    public void setLimit(int limit)
    {
        this.limit = limit;
    }
    
    /**
     * @return the limit
     */
    public int getLimit()
    {
        return limit;
    }
    
    /**
     * @param hint
     *            the hint to set
     */
    public void setHint(CharSequence hint)
    {
        this.hint = hint;
    }
    
    /**
     * @param subText
     *            the subText to set
     */
    public void setSubText(String subText)
    {
        this.subText = subText;
    }
    
    /**
     * @param position
     *            the position to set
     */
    public void setPosition(int position)
    {
        this.position = position;
    }
    
    public ItemInfo()
    {
        
    }
    
    /**
     * Keeps the default icon size of 32 and the limit of -1.
     */
    public ItemInfo(String text, String subText)
    {
        this.text = text;
        this.subText = subText;
    }
    
    /**
     * The iconSide argument is stored as iconSize.
     */
    public ItemInfo(String text, String subText, int iconSide, int limit)
    {
        this.text = text;
        this.subText = subText;
        this.iconSize = iconSide;
        this.limit = limit;
    }
}
