/*
 * Stores sparse rows of byte data keyed by row number, together with an id and a separate data
 * array. Rows are held in parallel keys and blocks arrays along with their lowest and highest key.
 * getBlock finds a row by linear search and returns null when the key is absent. The scaling
 * constructor builds a resized copy of another set by nearest-neighbour sampling and creates rows
 * only where the sampled source row exists.
 */
package app.client;

import java.util.Vector;

public final class FrameSet
{
    private int id;
    private byte[] data;
    private byte[][] blocks;
    private int[] keys;
    private int minKey;
    private int maxKey;

    public FrameSet(int id, byte[] data, Vector keys,
            Vector blocks, boolean flag)
    {
        this.id = id;
        this.data = data;
        setEntries(keys, blocks);
    }

    private void setEntries(Vector keys, Vector blocks) {
        this.keys = new int[keys.size()];
        this.blocks =
                new byte[this.keys.length][];
        for (int i = 0; i < this.keys.length; i++)
        {
            this.keys[i] = ((Integer)keys
                    .elementAt(i)).intValue();
            this.blocks[i] = ((byte[])blocks
                    .elementAt(i));
        }
        // At least one key is required here, because keys[0] throws on an empty list.
        this.minKey = this.keys[0];
        this.maxKey = this.keys[0];
        for (int i = 1; i < this.keys.length; i++) {
            this.minKey = Math.min(this.minKey,
                    this.keys[i]);
            this.maxKey = Math.max(this.maxKey,
                    this.keys[i]);
        }
    }

    public FrameSet(int id, byte[] data)
    {
        this.id = id;
        this.data = data;
        // No rows: minKey and maxKey stay 0 and blocks stays null, which getBlock never touches
        // because its loop over keys runs zero times.
        this.keys = new int[0];
    }

    // Scales src with 16.16 fixed-point steps, keeping only rows that exist in src.
    public FrameSet(int id, byte[] data, FrameSet src,
            int xStep, int yStep, int width, int height)
    {
        this.id = id;
        this.data = data;

        // An empty source shares its zero-length keys array, which also skips setEntries and its
        // need for a first key.
        if (src.keys.length == 0) {
            this.keys = src.keys;
            return;
        }

        Vector keys = new Vector();
        Vector blocks = new Vector();

        // Starting half a step in samples each output pixel at its centre. With xStep 0x20000 (a
        // step of 2.0), srcX starts at 0x10000, so output x 0 reads source column 1 and x 1 reads
        // column 3.
        int srcY = yStep / 2;
        int srcX = xStep / 2;
        for (int y = 0; y < height; y++) {
            int idx = -1;
            // The integer part of the 16.16 source row; a row missing from src is skipped, so the
            // result stays sparse.
            int ck = srcY >> 16;
            for (int i = 0; i < src.keys.length; i++)
            {
                if (src.keys[i] == ck) {
                    idx = i;
                    break;
                }
            }
            if (idx != -1)
            {
                byte[] nb = new byte[width];
                for (int x = 0; x < width; x++) {
                    nb[x] = src.blocks[idx][(srcX >> 16)];
                    srcX += xStep;
                }
                keys.addElement(new Integer(y));
                blocks.addElement(nb);
            }
            srcY += yStep;
            // The column resets for every output row, so each row samples from its own start.
            srcX = xStep / 2;
        }
        setEntries(keys, blocks);
    }

    public final int getId() {
        return this.id;
    }

    static byte[] getData(FrameSet frameSet)
    {
        return frameSet.data;
    }

    static byte[] getBlock(FrameSet frameSet, int key)
    {
        for (int i = 0; i < frameSet.keys.length; i++) {
            if (frameSet.keys[i] == key)
                return frameSet.blocks[i];
        }
        return null;
    }
}
