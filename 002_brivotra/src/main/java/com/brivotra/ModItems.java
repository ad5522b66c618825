/*
 * Registers the item forms of the blocks held in ModBlocks under the "brivotra" namespace, one
 * BlockItem per block, each with default Item.Properties. At class initialization every field only
 * queues a name and a supplier in the shared ITEMS register; nothing is built yet. When Forge
 * later fires item registration for a register attached to the mod event bus, each supplier runs,
 * fetches its already-registered block from ModBlocks and wraps it, after which the matching
 * RegistryObject field resolves. Forge registers blocks before items, which is what lets the
 * suppliers call get() on the block objects.
 */
package com.brivotra;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    /**
     * Shared collector for every item below; the namespace given here is prefixed to each
     * registered path, so "oak_vertical_slab" becomes the id brivotra:oak_vertical_slab. No
     * supplier in this class runs until this register has been attached to an event bus, and
     * registration is refused if the same path is queued twice in it.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "brivotra");

    /**
     * The lambda defers both the block lookup and the BlockItem construction; calling
     * ModBlocks.OAK_VERTICAL_SLAB.get() directly in this initializer would run before blocks are
     * registered and fail. Calling get() on this field before item registration has finished fails
     * in the same way.
     */
    public static final RegistryObject<Item> OAK_VERTICAL_SLAB_ITEM = ITEMS.register("oak_vertical_slab", 
        () -> new BlockItem(ModBlocks.OAK_VERTICAL_SLAB.get(), new Item.Properties()));

    /**
     * The path string is the only link to the item's id; nothing here checks that it matches the
     * id of the wrapped block, so renaming one without the other leaves the block and its item
     * under different names.
     */
    public static final RegistryObject<Item> SPRUCE_VERTICAL_SLAB_ITEM = ITEMS.register("spruce_vertical_slab", 
        () -> new BlockItem(ModBlocks.SPRUCE_VERTICAL_SLAB.get(), new Item.Properties()));

    /**
     * Paths must use lowercase letters, digits, underscores, dots, slashes or hyphens, or the
     * resource location built from them is rejected; every path in this class sticks to lowercase
     * words joined by underscores.
     */
    public static final RegistryObject<Item> BIRCH_VERTICAL_SLAB_ITEM = ITEMS.register("birch_vertical_slab", 
        () -> new BlockItem(ModBlocks.BIRCH_VERTICAL_SLAB.get(), new Item.Properties()));

    public static final RegistryObject<Item> JUNGLE_VERTICAL_SLAB_ITEM = ITEMS.register("jungle_vertical_slab", 
        () -> new BlockItem(ModBlocks.JUNGLE_VERTICAL_SLAB.get(), new Item.Properties()));

    public static final RegistryObject<Item> ACACIA_VERTICAL_SLAB_ITEM = ITEMS.register("acacia_vertical_slab", 
        () -> new BlockItem(ModBlocks.ACACIA_VERTICAL_SLAB.get(), new Item.Properties()));

    /**
     * Multi-word materials keep underscores in both the path and the field name; each field name
     * is just the path uppercased with an _ITEM suffix, which keeps a new entry easy to check
     * against its block.
     */
    public static final RegistryObject<Item> DARK_OAK_VERTICAL_SLAB_ITEM = ITEMS.register("dark_oak_vertical_slab",
        () -> new BlockItem(ModBlocks.DARK_OAK_VERTICAL_SLAB.get(), new Item.Properties()));

    public static final RegistryObject<Item> MANGROVE_VERTICAL_SLAB_ITEM = ITEMS.register("mangrove_vertical_slab",
        () -> new BlockItem(ModBlocks.MANGROVE_VERTICAL_SLAB.get(), new Item.Properties()));

    /**
     * Every wood variant follows the same three-part shape: a path, a supplier that reads one
     * ModBlocks field, and default properties. A new material is added by copying one entry and
     * changing both names together.
     */
    public static final RegistryObject<Item> BAMBOO_VERTICAL_SLAB_ITEM = ITEMS.register("bamboo_vertical_slab",
        () -> new BlockItem(ModBlocks.BAMBOO_VERTICAL_SLAB.get(), new Item.Properties()));

    public static final RegistryObject<Item> CHERRY_VERTICAL_SLAB_ITEM = ITEMS.register("cherry_vertical_slab",
        () -> new BlockItem(ModBlocks.CHERRY_VERTICAL_SLAB.get(), new Item.Properties()));

    /**
     * From here the wrapped blocks switch from wood to stone variants, but the item side is
     * identical; any difference in hardness, tool needs or sound comes from the block, not from
     * these default item properties.
     */
    public static final RegistryObject<Item> STONE_VERTICAL_SLAB_ITEM = ITEMS.register("stone_vertical_slab",
        () -> new BlockItem(ModBlocks.STONE_VERTICAL_SLAB.get(), new Item.Properties()));

    public static final RegistryObject<Item> COBBLESTONE_VERTICAL_SLAB_ITEM = ITEMS.register("cobblestone_vertical_slab",
        () -> new BlockItem(ModBlocks.COBBLESTONE_VERTICAL_SLAB.get(), new Item.Properties()));

    public static final RegistryObject<Item> MOSSY_COBBLESTONE_VERTICAL_SLAB_ITEM = ITEMS.register("mossy_cobblestone_vertical_slab",
        () -> new BlockItem(ModBlocks.MOSSY_COBBLESTONE_VERTICAL_SLAB.get(), new Item.Properties()));

    /**
     * Declaration order here sets the order in which suppliers are queued, not a dependency
     * between entries; each supplier reads only its own ModBlocks field, so entries can be
     * reordered freely.
     */
    public static final RegistryObject<Item> SMOOTH_STONE_VERTICAL_SLAB_ITEM = ITEMS.register("smooth_stone_vertical_slab",
        () -> new BlockItem(ModBlocks.SMOOTH_STONE_VERTICAL_SLAB.get(), new Item.Properties()));

    public static final RegistryObject<Item> STONE_BRICK_VERTICAL_SLAB_ITEM = ITEMS.register("stone_brick_vertical_slab",
        () -> new BlockItem(ModBlocks.STONE_BRICK_VERTICAL_SLAB.get(), new Item.Properties()));

    public static final RegistryObject<Item> MOSSY_STONE_BRICK_VERTICAL_SLAB_ITEM = ITEMS.register("mossy_stone_brick_vertical_slab",
        () -> new BlockItem(ModBlocks.MOSSY_STONE_BRICK_VERTICAL_SLAB.get(), new Item.Properties()));

    public static final RegistryObject<Item> ANDESITE_VERTICAL_SLAB_ITEM = ITEMS.register("andesite_vertical_slab",
        () -> new BlockItem(ModBlocks.ANDESITE_VERTICAL_SLAB.get(), new Item.Properties()));

    /**
     * Polished and unpolished variants are separate registry entries with separate blocks, so each
     * needs both its own ModBlocks field and its own entry here.
     */
    public static final RegistryObject<Item> POLISHED_ANDESITE_VERTICAL_SLAB_ITEM = ITEMS.register("polished_andesite_vertical_slab",
        () -> new BlockItem(ModBlocks.POLISHED_ANDESITE_VERTICAL_SLAB.get(), new Item.Properties()));

    public static final RegistryObject<Item> DIORITE_VERTICAL_SLAB_ITEM = ITEMS.register("diorite_vertical_slab",
        () -> new BlockItem(ModBlocks.DIORITE_VERTICAL_SLAB.get(), new Item.Properties()));

    public static final RegistryObject<Item> POLISHED_DIORITE_VERTICAL_SLAB_ITEM = ITEMS.register("polished_diorite_vertical_slab",
        () -> new BlockItem(ModBlocks.POLISHED_DIORITE_VERTICAL_SLAB.get(), new Item.Properties()));

    public static final RegistryObject<Item> GRANITE_VERTICAL_SLAB_ITEM = ITEMS.register("granite_vertical_slab",
        () -> new BlockItem(ModBlocks.GRANITE_VERTICAL_SLAB.get(), new Item.Properties()));

    public static final RegistryObject<Item> POLISHED_GRANITE_VERTICAL_SLAB_ITEM = ITEMS.register("polished_granite_vertical_slab",
        () -> new BlockItem(ModBlocks.POLISHED_GRANITE_VERTICAL_SLAB.get(), new Item.Properties()));

    /**
     * The sandstone family follows plain, smooth and cut, each wrapping a distinct ModBlocks
     * field; if any of those block fields is missing, this class will not compile.
     */
    public static final RegistryObject<Item> SANDSTONE_VERTICAL_SLAB_ITEM = ITEMS.register("sandstone_vertical_slab",
        () -> new BlockItem(ModBlocks.SANDSTONE_VERTICAL_SLAB.get(), new Item.Properties()));

    public static final RegistryObject<Item> SMOOTH_SANDSTONE_VERTICAL_SLAB_ITEM = ITEMS.register("smooth_sandstone_vertical_slab",
        () -> new BlockItem(ModBlocks.SMOOTH_SANDSTONE_VERTICAL_SLAB.get(), new Item.Properties()));

    public static final RegistryObject<Item> CUT_SANDSTONE_VERTICAL_SLAB_ITEM = ITEMS.register("cut_sandstone_vertical_slab",
        () -> new BlockItem(ModBlocks.CUT_SANDSTONE_VERTICAL_SLAB.get(), new Item.Properties()));

    /**
     * The red sandstone entries mirror the three plain sandstone ones line for line; keeping the
     * two groups parallel makes it easy to spot an entry left out of one of them.
     */
    public static final RegistryObject<Item> RED_SANDSTONE_VERTICAL_SLAB_ITEM = ITEMS.register("red_sandstone_vertical_slab",
        () -> new BlockItem(ModBlocks.RED_SANDSTONE_VERTICAL_SLAB.get(), new Item.Properties()));

    public static final RegistryObject<Item> SMOOTH_RED_SANDSTONE_VERTICAL_SLAB_ITEM = ITEMS.register("smooth_red_sandstone_vertical_slab",
        () -> new BlockItem(ModBlocks.SMOOTH_RED_SANDSTONE_VERTICAL_SLAB.get(), new Item.Properties()));

    public static final RegistryObject<Item> CUT_RED_SANDSTONE_VERTICAL_SLAB_ITEM = ITEMS.register("cut_red_sandstone_vertical_slab",
        () -> new BlockItem(ModBlocks.CUT_RED_SANDSTONE_VERTICAL_SLAB.get(), new Item.Properties()));

    /**
     * If a referenced block was never queued in its own register, get() inside this supplier fails
     * during item registration, which stops the whole registry event rather than skipping just
     * this item.
     */
    public static final RegistryObject<Item> BRICK_VERTICAL_SLAB_ITEM = ITEMS.register("brick_vertical_slab",
        () -> new BlockItem(ModBlocks.BRICK_VERTICAL_SLAB.get(), new Item.Properties()));

    public static final RegistryObject<Item> MUD_BRICK_VERTICAL_SLAB_ITEM = ITEMS.register("mud_brick_vertical_slab",
        () -> new BlockItem(ModBlocks.MUD_BRICK_VERTICAL_SLAB.get(), new Item.Properties()));

    /**
     * Nether-themed materials are registered the same way as overworld ones; nothing in this class
     * changes an item's behavior per dimension or material.
     */
    public static final RegistryObject<Item> NETHER_BRICK_VERTICAL_SLAB_ITEM = ITEMS.register("nether_brick_vertical_slab",
        () -> new BlockItem(ModBlocks.NETHER_BRICK_VERTICAL_SLAB.get(), new Item.Properties()));

    public static final RegistryObject<Item> RED_NETHER_BRICK_VERTICAL_SLAB_ITEM = ITEMS.register("red_nether_brick_vertical_slab",
        () -> new BlockItem(ModBlocks.RED_NETHER_BRICK_VERTICAL_SLAB.get(), new Item.Properties()));

    /**
     * Both quartz variants wrap their own block; each BlockItem holds whatever block instance its
     * ModBlocks field resolves to at registration time.
     */
    public static final RegistryObject<Item> QUARTZ_VERTICAL_SLAB_ITEM = ITEMS.register("quartz_vertical_slab",
        () -> new BlockItem(ModBlocks.QUARTZ_VERTICAL_SLAB.get(), new Item.Properties()));

    public static final RegistryObject<Item> SMOOTH_QUARTZ_VERTICAL_SLAB_ITEM = ITEMS.register("smooth_quartz_vertical_slab",
        () -> new BlockItem(ModBlocks.SMOOTH_QUARTZ_VERTICAL_SLAB.get(), new Item.Properties()));

    /**
     * Each blackstone entry differs only in its path and block field; the shared ITEMS register
     * and the default properties are the same for all of them.
     */
    public static final RegistryObject<Item> BLACKSTONE_VERTICAL_SLAB_ITEM = ITEMS.register("blackstone_vertical_slab",
        () -> new BlockItem(ModBlocks.BLACKSTONE_VERTICAL_SLAB.get(), new Item.Properties()));

    public static final RegistryObject<Item> POLISHED_BLACKSTONE_VERTICAL_SLAB_ITEM = ITEMS.register("polished_blackstone_vertical_slab",
        () -> new BlockItem(ModBlocks.POLISHED_BLACKSTONE_VERTICAL_SLAB.get(), new Item.Properties()));

    public static final RegistryObject<Item> POLISHED_BLACKSTONE_BRICK_VERTICAL_SLAB_ITEM = ITEMS.register("polished_blackstone_brick_vertical_slab",
        () -> new BlockItem(ModBlocks.POLISHED_BLACKSTONE_BRICK_VERTICAL_SLAB.get(), new Item.Properties()));

    public static final RegistryObject<Item> END_STONE_BRICK_VERTICAL_SLAB_ITEM = ITEMS.register("end_stone_brick_vertical_slab",
        () -> new BlockItem(ModBlocks.END_STONE_BRICK_VERTICAL_SLAB.get(), new Item.Properties()));

    /**
     * Every supplier builds its own Item.Properties rather than sharing one object, so changing
     * the settings on one entry affects only that item.
     */
    public static final RegistryObject<Item> PURPUR_VERTICAL_SLAB_ITEM = ITEMS.register("purpur_vertical_slab",
        () -> new BlockItem(ModBlocks.PURPUR_VERTICAL_SLAB.get(), new Item.Properties()));

    /**
     * Three prismarine entries follow, each with its own path and its own block reference.
     */
    public static final RegistryObject<Item> PRISMARINE_VERTICAL_SLAB_ITEM = ITEMS.register("prismarine_vertical_slab",
        () -> new BlockItem(ModBlocks.PRISMARINE_VERTICAL_SLAB.get(), new Item.Properties()));

    public static final RegistryObject<Item> PRISMARINE_BRICK_VERTICAL_SLAB_ITEM = ITEMS.register("prismarine_brick_vertical_slab",
        () -> new BlockItem(ModBlocks.PRISMARINE_BRICK_VERTICAL_SLAB.get(), new Item.Properties()));

    public static final RegistryObject<Item> DARK_PRISMARINE_VERTICAL_SLAB_ITEM = ITEMS.register("dark_prismarine_vertical_slab",
        () -> new BlockItem(ModBlocks.DARK_PRISMARINE_VERTICAL_SLAB.get(), new Item.Properties()));

    /**
     * The copper entries cover four weathering stages, then the same four stages again with a
     * waxed prefix, and each one is a separate item. These items add no weathering or waxing
     * behavior of their own; each just wraps the block it names.
     */
    public static final RegistryObject<Item> CUT_COPPER_VERTICAL_SLAB_ITEM = ITEMS.register("cut_copper_vertical_slab",
        () -> new BlockItem(ModBlocks.CUT_COPPER_VERTICAL_SLAB.get(), new Item.Properties()));

    public static final RegistryObject<Item> EXPOSED_CUT_COPPER_VERTICAL_SLAB_ITEM = ITEMS.register("exposed_cut_copper_vertical_slab",
        () -> new BlockItem(ModBlocks.EXPOSED_CUT_COPPER_VERTICAL_SLAB.get(), new Item.Properties()));

    public static final RegistryObject<Item> WEATHERED_CUT_COPPER_VERTICAL_SLAB_ITEM = ITEMS.register("weathered_cut_copper_vertical_slab",
        () -> new BlockItem(ModBlocks.WEATHERED_CUT_COPPER_VERTICAL_SLAB.get(), new Item.Properties()));

    public static final RegistryObject<Item> OXIDIZED_CUT_COPPER_VERTICAL_SLAB_ITEM = ITEMS.register("oxidized_cut_copper_vertical_slab",
        () -> new BlockItem(ModBlocks.OXIDIZED_CUT_COPPER_VERTICAL_SLAB.get(), new Item.Properties()));

    /**
     * Waxed entries mirror the unwaxed ones in the same stage order, so a stage added to one half
     * needs a matching entry in the other.
     */
    public static final RegistryObject<Item> WAXED_CUT_COPPER_VERTICAL_SLAB_ITEM = ITEMS.register("waxed_cut_copper_vertical_slab",
        () -> new BlockItem(ModBlocks.WAXED_CUT_COPPER_VERTICAL_SLAB.get(), new Item.Properties()));

    public static final RegistryObject<Item> WAXED_EXPOSED_CUT_COPPER_VERTICAL_SLAB_ITEM = ITEMS.register("waxed_exposed_cut_copper_vertical_slab",
        () -> new BlockItem(ModBlocks.WAXED_EXPOSED_CUT_COPPER_VERTICAL_SLAB.get(), new Item.Properties()));

    public static final RegistryObject<Item> WAXED_WEATHERED_CUT_COPPER_VERTICAL_SLAB_ITEM = ITEMS.register("waxed_weathered_cut_copper_vertical_slab",
        () -> new BlockItem(ModBlocks.WAXED_WEATHERED_CUT_COPPER_VERTICAL_SLAB.get(), new Item.Properties()));

    public static final RegistryObject<Item> WAXED_OXIDIZED_CUT_COPPER_VERTICAL_SLAB_ITEM = ITEMS.register("waxed_oxidized_cut_copper_vertical_slab",
        () -> new BlockItem(ModBlocks.WAXED_OXIDIZED_CUT_COPPER_VERTICAL_SLAB.get(), new Item.Properties()));

    /**
     * The deepslate group wraps four distinct blocks; a BlockItem places whichever block it wraps,
     * so a wrong ModBlocks field here would make the item place the wrong block without any error.
     */
    public static final RegistryObject<Item> COBBLED_DEEPSLATE_VERTICAL_SLAB_ITEM = ITEMS.register("cobbled_deepslate_vertical_slab",
        () -> new BlockItem(ModBlocks.COBBLED_DEEPSLATE_VERTICAL_SLAB.get(), new Item.Properties()));

    public static final RegistryObject<Item> POLISHED_DEEPSLATE_VERTICAL_SLAB_ITEM = ITEMS.register("polished_deepslate_vertical_slab",
        () -> new BlockItem(ModBlocks.POLISHED_DEEPSLATE_VERTICAL_SLAB.get(), new Item.Properties()));

    public static final RegistryObject<Item> DEEPSLATE_BRICK_VERTICAL_SLAB_ITEM = ITEMS.register("deepslate_brick_vertical_slab",
        () -> new BlockItem(ModBlocks.DEEPSLATE_BRICK_VERTICAL_SLAB.get(), new Item.Properties()));

    public static final RegistryObject<Item> DEEPSLATE_TILE_VERTICAL_SLAB_ITEM = ITEMS.register("deepslate_tile_vertical_slab",
        () -> new BlockItem(ModBlocks.DEEPSLATE_TILE_VERTICAL_SLAB.get(), new Item.Properties()));

    /**
     * The two nether wood entries are paired like the overworld woods, with the same default
     * properties.
     */
    public static final RegistryObject<Item> CRIMSON_VERTICAL_SLAB_ITEM = ITEMS.register("crimson_vertical_slab",
        () -> new BlockItem(ModBlocks.CRIMSON_VERTICAL_SLAB.get(), new Item.Properties()));

    public static final RegistryObject<Item> WARPED_VERTICAL_SLAB_ITEM = ITEMS.register("warped_vertical_slab",
        () -> new BlockItem(ModBlocks.WARPED_VERTICAL_SLAB.get(), new Item.Properties()));

    /**
     * The tuff family has five entries, including chiseled forms of both the plain and the brick
     * variant, each tied to its own ModBlocks field.
     */
    public static final RegistryObject<Item> TUFF_VERTICAL_SLAB_ITEM = ITEMS.register("tuff_vertical_slab",
        () -> new BlockItem(ModBlocks.TUFF_VERTICAL_SLAB.get(), new Item.Properties()));

    public static final RegistryObject<Item> POLISHED_TUFF_VERTICAL_SLAB_ITEM = ITEMS.register("polished_tuff_vertical_slab",
        () -> new BlockItem(ModBlocks.POLISHED_TUFF_VERTICAL_SLAB.get(), new Item.Properties()));

    public static final RegistryObject<Item> TUFF_BRICK_VERTICAL_SLAB_ITEM = ITEMS.register("tuff_brick_vertical_slab",
        () -> new BlockItem(ModBlocks.TUFF_BRICK_VERTICAL_SLAB.get(), new Item.Properties()));

    public static final RegistryObject<Item> CHISELED_TUFF_VERTICAL_SLAB_ITEM = ITEMS.register("chiseled_tuff_vertical_slab",
        () -> new BlockItem(ModBlocks.CHISELED_TUFF_VERTICAL_SLAB.get(), new Item.Properties()));

    public static final RegistryObject<Item> CHISELED_TUFF_BRICK_VERTICAL_SLAB_ITEM = ITEMS.register("chiseled_tuff_brick_vertical_slab",
        () -> new BlockItem(ModBlocks.CHISELED_TUFF_BRICK_VERTICAL_SLAB.get(), new Item.Properties()));

    /**
     * This wood entry sits apart from the other woods but follows the same shape; where an entry
     * appears in this class has no effect on the item's id or behavior.
     */
    public static final RegistryObject<Item> PALE_OAK_VERTICAL_SLAB_ITEM = ITEMS.register("pale_oak_vertical_slab",
        () -> new BlockItem(ModBlocks.PALE_OAK_VERTICAL_SLAB.get(), new Item.Properties()));

    /**
     * Last entry in the register; any new item must be declared inside this class, as a static
     * field on ITEMS, so that it is queued when the class initializes and before the register is
     * attached.
     */
    public static final RegistryObject<Item> RESIN_BRICK_VERTICAL_SLAB_ITEM = ITEMS.register("resin_brick_vertical_slab",
        () -> new BlockItem(ModBlocks.RESIN_BRICK_VERTICAL_SLAB.get(), new Item.Properties()));
}
