/*
 * Declares the mod's vertical-slab blocks for deferred registration with Forge under the namespace
 * "brivotra". One DeferredRegister collects every entry, and each public static field adds a
 * registry name and a supplier that builds a VerticalSlabBlock. The supplier builds its properties
 * by passing a Blocks constant to m_308003_. No block is constructed when the class loads. The
 * suppliers run only after BLOCKS has been registered on the mod event bus and Forge fires the
 * block registry event; after that, each RegistryObject resolves to its block.
 */
package com.brivotra;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The class holds only static state and is used without instances. The first access to any field
 * runs every initializer below in declaration order, so all entries are queued on BLOCKS together,
 * before Forge can build any of them.
 */
public class ModBlocks {

    /**
     * This field must stay above every entry. Static initializers run top to bottom, and an entry
     * placed above it would call register on a null BLOCKS and fail with a NullPointerException
     * when the class loads. The namespace string becomes the prefix of every id registered here,
     * so changing it changes the id of every block at once.
     */
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "brivotra");

    /**
     * Registers the supplier under the path "oak_vertical_slab", giving the id
     * "brivotra:oak_vertical_slab" (the namespace plus the path). The lambda defers construction,
     * so the VerticalSlabBlock exists only once Forge runs the supplier during block registration.
     * Calling get() on this RegistryObject before then throws, because nothing is bound to the id
     * yet.
     */
    public static final RegistryObject<Block> OAK_VERTICAL_SLAB = BLOCKS.register(
            "oak_vertical_slab",
            () -> new VerticalSlabBlock(BlockBehaviour.Properties.m_308003_(Blocks.f_50705_))
    );

    /**
     * Every field is typed RegistryObject<Block> rather than RegistryObject<VerticalSlabBlock>.
     * Callers receive a plain Block from get() and must cast it to reach anything declared only on
     * VerticalSlabBlock.
     */
    public static final RegistryObject<Block> SPRUCE_VERTICAL_SLAB = BLOCKS.register(
            "spruce_vertical_slab",
            () -> new VerticalSlabBlock(BlockBehaviour.Properties.m_308003_(Blocks.f_50741_))
    );

    /**
     * Registry paths must be unique within BLOCKS. DeferredRegister rejects a second register call
     * with a path it already holds by throwing, and because this happens in a static initializer,
     * the whole class would then fail to load.
     */
    public static final RegistryObject<Block> BIRCH_VERTICAL_SLAB = BLOCKS.register(
            "birch_vertical_slab",
            () -> new VerticalSlabBlock(BlockBehaviour.Properties.m_308003_(Blocks.f_50742_))
    );

    /**
     * Paths are turned into resource locations, so they must use only lowercase letters, digits
     * and the characters allowed in resource paths such as underscores. A path with an uppercase
     * letter or a space throws when the entry is registered.
     */
    public static final RegistryObject<Block> JUNGLE_VERTICAL_SLAB = BLOCKS.register(
            "jungle_vertical_slab",
            () -> new VerticalSlabBlock(BlockBehaviour.Properties.m_308003_(Blocks.f_50743_))
    );

    public static final RegistryObject<Block> ACACIA_VERTICAL_SLAB = BLOCKS.register(
            "acacia_vertical_slab",
            () -> new VerticalSlabBlock(BlockBehaviour.Properties.m_308003_(Blocks.f_50744_))
    );

    public static final RegistryObject<Block> DARK_OAK_VERTICAL_SLAB = BLOCKS.register(
            "dark_oak_vertical_slab",
            () -> new VerticalSlabBlock(BlockBehaviour.Properties.m_308003_(Blocks.f_50745_))
    );

    /**
     * Saved worlds store placed blocks by their id. Renaming a path such as
     * "mangrove_vertical_slab" gives the block a new id, and blocks already saved under the old id
     * no longer map to it.
     */
    public static final RegistryObject<Block> MANGROVE_VERTICAL_SLAB = BLOCKS.register(
            "mangrove_vertical_slab",
            () -> new VerticalSlabBlock(BlockBehaviour.Properties.m_308003_(Blocks.f_220865_))
    );

    public static final RegistryObject<Block> BAMBOO_VERTICAL_SLAB = BLOCKS.register(
            "bamboo_vertical_slab",
            () -> new VerticalSlabBlock(BlockBehaviour.Properties.m_308003_(Blocks.f_244477_))
    );

    public static final RegistryObject<Block> CHERRY_VERTICAL_SLAB = BLOCKS.register(
            "cherry_vertical_slab",
            () -> new VerticalSlabBlock(BlockBehaviour.Properties.m_308003_(Blocks.f_271304_))
    );

    /**
     * Each new entry follows the same three parts as this one: a field, a unique path, and a
     * lambda that constructs VerticalSlabBlock from m_308003_ applied to a Blocks constant. The
     * field name mirrors the path only by convention. Nothing links the two, so code that looks
     * blocks up by id depends on the string, not on the field name.
     */
    public static final RegistryObject<Block> STONE_VERTICAL_SLAB = BLOCKS.register(
            "stone_vertical_slab",
            () -> new VerticalSlabBlock(BlockBehaviour.Properties.m_308003_(Blocks.f_50069_))
    );

    public static final RegistryObject<Block> COBBLESTONE_VERTICAL_SLAB = BLOCKS.register(
            "cobblestone_vertical_slab",
            () -> new VerticalSlabBlock(BlockBehaviour.Properties.m_308003_(Blocks.f_50652_))
    );

    public static final RegistryObject<Block> MOSSY_COBBLESTONE_VERTICAL_SLAB = BLOCKS.register(
            "mossy_cobblestone_vertical_slab",
            () -> new VerticalSlabBlock(BlockBehaviour.Properties.m_308003_(Blocks.f_50079_))
    );

    public static final RegistryObject<Block> SMOOTH_STONE_VERTICAL_SLAB = BLOCKS.register(
            "smooth_stone_vertical_slab",
            () -> new VerticalSlabBlock(BlockBehaviour.Properties.m_308003_(Blocks.f_50470_))
    );

    public static final RegistryObject<Block> STONE_BRICK_VERTICAL_SLAB = BLOCKS.register(
            "stone_brick_vertical_slab",
            () -> new VerticalSlabBlock(BlockBehaviour.Properties.m_308003_(Blocks.f_50222_))
    );

    public static final RegistryObject<Block> MOSSY_STONE_BRICK_VERTICAL_SLAB = BLOCKS.register(
            "mossy_stone_brick_vertical_slab",
            () -> new VerticalSlabBlock(BlockBehaviour.Properties.m_308003_(Blocks.f_50223_))
    );

    /**
     * Each supplier is stored by the register and run by Forge during the registry event, not when
     * the field is initialized. An exception thrown inside it, for instance from the
     * VerticalSlabBlock constructor, surfaces at registration time and not when this class loads.
     */
    public static final RegistryObject<Block> ANDESITE_VERTICAL_SLAB = BLOCKS.register(
            "andesite_vertical_slab",
            () -> new VerticalSlabBlock(BlockBehaviour.Properties.m_308003_(Blocks.f_50334_))
    );

    public static final RegistryObject<Block> POLISHED_ANDESITE_VERTICAL_SLAB = BLOCKS.register(
            "polished_andesite_vertical_slab",
            () -> new VerticalSlabBlock(BlockBehaviour.Properties.m_308003_(Blocks.f_50387_))
    );

    public static final RegistryObject<Block> DIORITE_VERTICAL_SLAB = BLOCKS.register(
            "diorite_vertical_slab",
            () -> new VerticalSlabBlock(BlockBehaviour.Properties.m_308003_(Blocks.f_50228_))
    );

    public static final RegistryObject<Block> POLISHED_DIORITE_VERTICAL_SLAB = BLOCKS.register(
            "polished_diorite_vertical_slab",
            () -> new VerticalSlabBlock(BlockBehaviour.Properties.m_308003_(Blocks.f_50281_))
    );

    public static final RegistryObject<Block> GRANITE_VERTICAL_SLAB = BLOCKS.register(
            "granite_vertical_slab",
            () -> new VerticalSlabBlock(BlockBehaviour.Properties.m_308003_(Blocks.f_50122_))
    );

    public static final RegistryObject<Block> POLISHED_GRANITE_VERTICAL_SLAB = BLOCKS.register(
            "polished_granite_vertical_slab",
            () -> new VerticalSlabBlock(BlockBehaviour.Properties.m_308003_(Blocks.f_50175_))
    );

    public static final RegistryObject<Block> SANDSTONE_VERTICAL_SLAB = BLOCKS.register(
            "sandstone_vertical_slab",
            () -> new VerticalSlabBlock(BlockBehaviour.Properties.m_308003_(Blocks.f_50062_))
    );

    public static final RegistryObject<Block> SMOOTH_SANDSTONE_VERTICAL_SLAB = BLOCKS.register(
            "smooth_sandstone_vertical_slab",
            () -> new VerticalSlabBlock(BlockBehaviour.Properties.m_308003_(Blocks.f_50471_))
    );

    public static final RegistryObject<Block> CUT_SANDSTONE_VERTICAL_SLAB = BLOCKS.register(
            "cut_sandstone_vertical_slab",
            () -> new VerticalSlabBlock(BlockBehaviour.Properties.m_308003_(Blocks.f_50064_))
    );

    public static final RegistryObject<Block> RED_SANDSTONE_VERTICAL_SLAB = BLOCKS.register(
            "red_sandstone_vertical_slab",
            () -> new VerticalSlabBlock(BlockBehaviour.Properties.m_308003_(Blocks.f_50394_))
    );

    public static final RegistryObject<Block> SMOOTH_RED_SANDSTONE_VERTICAL_SLAB = BLOCKS.register(
            "smooth_red_sandstone_vertical_slab",
            () -> new VerticalSlabBlock(BlockBehaviour.Properties.m_308003_(Blocks.f_50473_))
    );

    public static final RegistryObject<Block> CUT_RED_SANDSTONE_VERTICAL_SLAB = BLOCKS.register(
            "cut_red_sandstone_vertical_slab",
            () -> new VerticalSlabBlock(BlockBehaviour.Properties.m_308003_(Blocks.f_50396_))
    );

    /**
     * The field value is the RegistryObject handle, not the block. Code holding
     * BRICK_VERTICAL_SLAB can keep the handle from class load onward and call get() later, once
     * registration has finished.
     */
    public static final RegistryObject<Block> BRICK_VERTICAL_SLAB = BLOCKS.register(
            "brick_vertical_slab",
            () -> new VerticalSlabBlock(BlockBehaviour.Properties.m_308003_(Blocks.f_50076_))
    );

    public static final RegistryObject<Block> MUD_BRICK_VERTICAL_SLAB = BLOCKS.register(
            "mud_brick_vertical_slab",
            () -> new VerticalSlabBlock(BlockBehaviour.Properties.m_308003_(Blocks.f_220844_))
    );

    public static final RegistryObject<Block> NETHER_BRICK_VERTICAL_SLAB = BLOCKS.register(
            "nether_brick_vertical_slab",
            () -> new VerticalSlabBlock(BlockBehaviour.Properties.m_308003_(Blocks.f_50197_))
    );

    public static final RegistryObject<Block> RED_NETHER_BRICK_VERTICAL_SLAB = BLOCKS.register(
            "red_nether_brick_vertical_slab",
            () -> new VerticalSlabBlock(BlockBehaviour.Properties.m_308003_(Blocks.f_50452_))
    );

    public static final RegistryObject<Block> QUARTZ_VERTICAL_SLAB = BLOCKS.register(
            "quartz_vertical_slab",
            () -> new VerticalSlabBlock(BlockBehaviour.Properties.m_308003_(Blocks.f_50333_))
    );

    public static final RegistryObject<Block> SMOOTH_QUARTZ_VERTICAL_SLAB = BLOCKS.register(
            "smooth_quartz_vertical_slab",
            () -> new VerticalSlabBlock(BlockBehaviour.Properties.m_308003_(Blocks.f_50472_))
    );

    public static final RegistryObject<Block> BLACKSTONE_VERTICAL_SLAB = BLOCKS.register(
            "blackstone_vertical_slab",
            () -> new VerticalSlabBlock(BlockBehaviour.Properties.m_308003_(Blocks.f_50730_))
    );

    public static final RegistryObject<Block> POLISHED_BLACKSTONE_VERTICAL_SLAB = BLOCKS.register(
            "polished_blackstone_vertical_slab",
            () -> new VerticalSlabBlock(BlockBehaviour.Properties.m_308003_(Blocks.f_50734_))
    );

    public static final RegistryObject<Block> POLISHED_BLACKSTONE_BRICK_VERTICAL_SLAB = BLOCKS.register(
            "polished_blackstone_brick_vertical_slab",
            () -> new VerticalSlabBlock(BlockBehaviour.Properties.m_308003_(Blocks.f_50735_))
    );

    public static final RegistryObject<Block> END_STONE_BRICK_VERTICAL_SLAB = BLOCKS.register(
            "end_stone_brick_vertical_slab",
            () -> new VerticalSlabBlock(BlockBehaviour.Properties.m_308003_(Blocks.f_50443_))
    );

    public static final RegistryObject<Block> PURPUR_VERTICAL_SLAB = BLOCKS.register(
            "purpur_vertical_slab",
            () -> new VerticalSlabBlock(BlockBehaviour.Properties.m_308003_(Blocks.f_50492_))
    );

    public static final RegistryObject<Block> PRISMARINE_VERTICAL_SLAB = BLOCKS.register(
            "prismarine_vertical_slab",
            () -> new VerticalSlabBlock(BlockBehaviour.Properties.m_308003_(Blocks.f_50377_))
    );

    public static final RegistryObject<Block> PRISMARINE_BRICK_VERTICAL_SLAB = BLOCKS.register(
            "prismarine_brick_vertical_slab",
            () -> new VerticalSlabBlock(BlockBehaviour.Properties.m_308003_(Blocks.f_50378_))
    );

    public static final RegistryObject<Block> DARK_PRISMARINE_VERTICAL_SLAB = BLOCKS.register(
            "dark_prismarine_vertical_slab",
            () -> new VerticalSlabBlock(BlockBehaviour.Properties.m_308003_(Blocks.f_50379_))
    );

    /**
     * The copper entries each name their own Blocks constant. Nothing in this class relates the
     * plain, exposed, weathered and oxidized entries to one another, so any pairing between them
     * must come from elsewhere.
     */
    public static final RegistryObject<Block> CUT_COPPER_VERTICAL_SLAB = BLOCKS.register(
            "cut_copper_vertical_slab",
            () -> new VerticalSlabBlock(BlockBehaviour.Properties.m_308003_(Blocks.f_152510_))
    );

    public static final RegistryObject<Block> EXPOSED_CUT_COPPER_VERTICAL_SLAB = BLOCKS.register(
            "exposed_cut_copper_vertical_slab",
            () -> new VerticalSlabBlock(BlockBehaviour.Properties.m_308003_(Blocks.f_152509_))
    );

    public static final RegistryObject<Block> WEATHERED_CUT_COPPER_VERTICAL_SLAB = BLOCKS.register(
            "weathered_cut_copper_vertical_slab",
            () -> new VerticalSlabBlock(BlockBehaviour.Properties.m_308003_(Blocks.f_152508_))
    );

    public static final RegistryObject<Block> OXIDIZED_CUT_COPPER_VERTICAL_SLAB = BLOCKS.register(
            "oxidized_cut_copper_vertical_slab",
            () -> new VerticalSlabBlock(BlockBehaviour.Properties.m_308003_(Blocks.f_152507_))
    );

    /**
     * The waxed entries are independent registrations with their own paths and constants. Removing
     * or renaming one leaves the matching unwaxed entry and its id untouched.
     */
    public static final RegistryObject<Block> WAXED_CUT_COPPER_VERTICAL_SLAB = BLOCKS.register(
            "waxed_cut_copper_vertical_slab",
            () -> new VerticalSlabBlock(BlockBehaviour.Properties.m_308003_(Blocks.f_152578_))
    );

    public static final RegistryObject<Block> WAXED_EXPOSED_CUT_COPPER_VERTICAL_SLAB = BLOCKS.register(
            "waxed_exposed_cut_copper_vertical_slab",
            () -> new VerticalSlabBlock(BlockBehaviour.Properties.m_308003_(Blocks.f_152577_))
    );

    public static final RegistryObject<Block> WAXED_WEATHERED_CUT_COPPER_VERTICAL_SLAB = BLOCKS.register(
            "waxed_weathered_cut_copper_vertical_slab",
            () -> new VerticalSlabBlock(BlockBehaviour.Properties.m_308003_(Blocks.f_152576_))
    );

    public static final RegistryObject<Block> WAXED_OXIDIZED_CUT_COPPER_VERTICAL_SLAB = BLOCKS.register(
            "waxed_oxidized_cut_copper_vertical_slab",
            () -> new VerticalSlabBlock(BlockBehaviour.Properties.m_308003_(Blocks.f_152575_))
    );

    /**
     * Entries are queued in declaration order. Moving an entry within the class changes only that
     * order; its id and its supplier stay the same.
     */
    public static final RegistryObject<Block> COBBLED_DEEPSLATE_VERTICAL_SLAB = BLOCKS.register(
            "cobbled_deepslate_vertical_slab",
            () -> new VerticalSlabBlock(BlockBehaviour.Properties.m_308003_(Blocks.f_152551_))
    );

    public static final RegistryObject<Block> POLISHED_DEEPSLATE_VERTICAL_SLAB = BLOCKS.register(
            "polished_deepslate_vertical_slab",
            () -> new VerticalSlabBlock(BlockBehaviour.Properties.m_308003_(Blocks.f_152555_))
    );

    public static final RegistryObject<Block> DEEPSLATE_BRICK_VERTICAL_SLAB = BLOCKS.register(
            "deepslate_brick_vertical_slab",
            () -> new VerticalSlabBlock(BlockBehaviour.Properties.m_308003_(Blocks.f_152589_))
    );

    public static final RegistryObject<Block> DEEPSLATE_TILE_VERTICAL_SLAB = BLOCKS.register(
            "deepslate_tile_vertical_slab",
            () -> new VerticalSlabBlock(BlockBehaviour.Properties.m_308003_(Blocks.f_152559_))
    );

    // Crimson and warped

    public static final RegistryObject<Block> CRIMSON_VERTICAL_SLAB = BLOCKS.register(
            "crimson_vertical_slab",
            () -> new VerticalSlabBlock(BlockBehaviour.Properties.m_308003_(Blocks.f_50655_))
    );

    /**
     * Like the entry above it, this one follows the standard pattern, and only its path and Blocks
     * constant differ from its neighbours.
     */
    public static final RegistryObject<Block> WARPED_VERTICAL_SLAB = BLOCKS.register(
            "warped_vertical_slab",
            () -> new VerticalSlabBlock(BlockBehaviour.Properties.m_308003_(Blocks.f_50656_))
    );

    /**
     * The tuff family spans several entries that each pass a different Blocks constant. Copying
     * one entry to make another therefore requires changing both the path and the constant, or two
     * ids would be built from identical properties.
     */
    public static final RegistryObject<Block> TUFF_VERTICAL_SLAB = BLOCKS.register(
            "tuff_vertical_slab",
            () -> new VerticalSlabBlock(BlockBehaviour.Properties.m_308003_(Blocks.f_152496_))
    );

    public static final RegistryObject<Block> POLISHED_TUFF_VERTICAL_SLAB = BLOCKS.register(
            "polished_tuff_vertical_slab",
            () -> new VerticalSlabBlock(BlockBehaviour.Properties.m_308003_(Blocks.f_303652_))
    );

    public static final RegistryObject<Block> TUFF_BRICK_VERTICAL_SLAB = BLOCKS.register(
            "tuff_brick_vertical_slab",
            () -> new VerticalSlabBlock(BlockBehaviour.Properties.m_308003_(Blocks.f_303547_))
    );

    public static final RegistryObject<Block> CHISELED_TUFF_VERTICAL_SLAB = BLOCKS.register(
            "chiseled_tuff_vertical_slab",
            () -> new VerticalSlabBlock(BlockBehaviour.Properties.m_308003_(Blocks.f_302743_))
    );

    public static final RegistryObject<Block> CHISELED_TUFF_BRICK_VERTICAL_SLAB = BLOCKS.register(
            "chiseled_tuff_brick_vertical_slab",
            () -> new VerticalSlabBlock(BlockBehaviour.Properties.m_308003_(Blocks.f_302382_))
    );

    /**
     * As with every entry, the Blocks constant is only dereferenced when the supplier runs, so it
     * must be available in the game at that point for the build to succeed.
     */
    public static final RegistryObject<Block> PALE_OAK_VERTICAL_SLAB = BLOCKS.register(
            "pale_oak_vertical_slab",
            () -> new VerticalSlabBlock(BlockBehaviour.Properties.m_308003_(Blocks.f_348191_))
    );

    /**
     * This is the last entry. A new entry can go below it, since any position after BLOCKS is
     * initialized is valid, and it is queued along with the rest the first time the class loads.
     */
    public static final RegistryObject<Block> RESIN_BRICK_VERTICAL_SLAB = BLOCKS.register(
            "resin_brick_vertical_slab",
            () -> new VerticalSlabBlock(BlockBehaviour.Properties.m_308003_(Blocks.f_371165_))
    );
}
