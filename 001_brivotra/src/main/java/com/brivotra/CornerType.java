/*
 * Four kinds of corner piece, each serialized as the lowercase name passed to its constructor.
 */
package com.brivotra;

import net.minecraft.util.StringRepresentable;

public enum CornerType implements StringRepresentable {
    OUTSIDE("outside"),
    INSIDE("inside"),
    CENTER("center"),
    T_JUNCTION("t_junction");

    private final String name;

    CornerType(String name) {
        this.name = name;
    }

    @Override
    public String getSerializedName() {
        return name;
    }
}
