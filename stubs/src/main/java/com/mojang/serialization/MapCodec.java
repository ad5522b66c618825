// Stand-in for Mojang DataFixerUpper's MapCodec: decodes an object's fields from Gson JSON.
package com.mojang.serialization;

import com.google.gson.JsonObject;

import java.util.function.Supplier;

public interface MapCodec<A> {

    A decode(JsonObject json);

    static <A> MapCodec<A> unit(Supplier<A> factory) {
        return json -> factory.get();
    }
}
