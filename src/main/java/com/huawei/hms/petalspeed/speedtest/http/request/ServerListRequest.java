/*
 * Paging and grid parameters for a server list request, set and read through plain accessors.
 */
package com.huawei.hms.petalspeed.speedtest.http.request;

public class ServerListRequest {
    public int column;
    public int currentpage;
    public int pagesize;
    public int row;

    /**
     * Widens the int field to double; getRow does the same.
     */
    public double getColumn() {
        return this.column;
    }

    /**
     * Getter and setter use camel case, while the field is all lower case.
     */
    public int getCurrentPage() {
        return this.currentpage;
    }

    public int getPageSize() {
        return this.pagesize;
    }

    public double getRow() {
        return this.row;
    }

    public void setColumn(int column) {
        this.column = column;
    }

    public void setCurrentPage(int currentPage) {
        this.currentpage = currentPage;
    }

    public void setPageSize(int pageSize) {
        this.pagesize = pageSize;
    }

    public void setRow(int row) {
        this.row = row;
    }
}
