package com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The DSL object of the gateway's data model: its physical lines.
 */
public class DSL implements Serializable {

    @SerializedName("Line")
    private List<Line> lines;

    public List<Line> getLines() {
        return lines;
    }
}
