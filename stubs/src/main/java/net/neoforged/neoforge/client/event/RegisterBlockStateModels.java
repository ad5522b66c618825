// Stand-in for NeoForge's RegisterBlockStateModels: custom blockstate model types by id.
package net.neoforged.neoforge.client.event;

import com.mojang.serialization.MapCodec;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.client.model.block.CustomUnbakedBlockStateModel;

public class RegisterBlockStateModels extends Event {
    private final Map<Identifier, MapCodec<? extends CustomUnbakedBlockStateModel>> models = new HashMap<>();

    public void registerModel(Identifier id, MapCodec<? extends CustomUnbakedBlockStateModel> codec) {
        models.put(id, codec);
    }

    public Map<Identifier, MapCodec<? extends CustomUnbakedBlockStateModel>> models() { return models; }
}
