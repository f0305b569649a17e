/*
 * Mutable list item holding a display name, a checked state and an enabled state. The constructor
 * sets all three together, setters change them one at a time, and no value is checked, so the name
 * may be null.
 */
package com.huawei.netopen.homenetwork.main.entity;

/**
 * 带名称和勾选态的Item项
 *
 */
public class NamedToggleItem
{
    private String name;

    private boolean checked;

    private boolean enabled;

    public NamedToggleItem(String name, boolean checked, boolean enabled)
    {
        this.name = name;
        this.checked = checked;
        this.enabled = enabled;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public boolean isChecked()
    {
        return checked;
    }

    public void setChecked(boolean checked)
    {
        this.checked = checked;
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }
}
