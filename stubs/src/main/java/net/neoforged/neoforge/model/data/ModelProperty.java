// Stand-in for NeoForge's ModelProperty: a typed key of ModelData.
package net.neoforged.neoforge.model.data;

public class ModelProperty<T> {}
