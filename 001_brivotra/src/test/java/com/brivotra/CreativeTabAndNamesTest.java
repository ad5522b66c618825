/*
 * Tests that the creative tab lists a slab and a corner for each supported base block in order.
 * Each stack must carry that base's id as its material, and its display name is built from the
 * material's name.
 */
package com.brivotra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.util.List;

import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

/** The tab shows a slab and a corner of each supported base, named after their material. */
class CreativeTabAndNamesTest extends ModTest {

    @Test
    void tabShowsSlabAndCornerOfEachBaseWithTheirNames() {
        List<ItemStack> items = BrivoTraTab.VERTICAL_SLABS_TAB.get().getDisplayItems();
        // 62 supported bases, two stacks each, gives 124 entries.
        assertEquals(2 * 62, items.size());
        for (int i = 0; i < BrivoTraTab.SUPPORTED_BLOCKS.size(); i++) {
            String material = BrivoTraTab.SUPPORTED_BLOCKS.get(i);
            // Entries come in pairs: the slab at 2i and the corner at 2i+1.
            assertInstanceOf(VerticalSlabItem.class, items.get(2 * i).getItem());
            assertInstanceOf(VerticalSlabCornerItem.class, items.get(2 * i + 1).getItem());
            assertEquals(material, VerticalSlabItem.getMaterial(items.get(2 * i)));
            assertEquals(material, VerticalSlabCornerItem.getMaterial(items.get(2 * i + 1)));
        }
        assertEquals("Oak Planks Vertical Slab", items.get(0).getHoverName().getString());
        assertEquals("Oak Planks Vertical Slab Corner", items.get(1).getHoverName().getString());
        // Index 122 is 2 × 61, the slab of the last supported base.
        assertEquals("Resin Bricks Vertical Slab", items.get(122).getHoverName().getString());
    }
}
