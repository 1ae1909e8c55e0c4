/*
 * Rewrites a packaged resource archive in place so that two resource type ids trade places
 * everywhere they appear. main reads every zip entry into memory and patches resources.arsc
 * through table and pkg, and each binary XML through xml. Those walkers all rely on value, ref and
 * swap to rewrite a single id, and these read the static a and b, so both must be set before any
 * patching. The patched entries go to a temporary archive next to the original, and that archive
 * then replaces it.
 */
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * Debian's aapt (v1) only writes resource tables whose first type is attr, while R.java numbers
 * attr 0x04 and anim 0x01. The build lets aapt use the two type ids the other way round, then this
 * swaps them back in the .ap_: in resources.arsc (type strings, chunk ids, every reference) and in
 * every compiled XML file (resource maps and attribute values).
 * Usage: java SwapTypes.java <file.ap_> <type id a> <type id b>
 */
public class SwapTypes {
    /**
     * The two type ids to exchange, parsed as hex in main before any entry is read.
     */
    static int a, b;

    public static void main(String[] args) throws Exception {
        Path apk = Path.of(args[0]);
        a = Integer.parseInt(args[1], 16);
        b = Integer.parseInt(args[2], 16);
        List<ZipEntry> entries = new ArrayList<>();
        List<byte[]> data = new ArrayList<>();
        try (ZipFile zip = new ZipFile(apk.toFile())) {
            for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); ) {
                ZipEntry entry = e.nextElement();
                byte[] bytes = zip.getInputStream(entry).readAllBytes();
                // The buffer wraps the entry's own array, so the in-place writes made by table and
                // xml are what gets written out later; resource chunks are little-endian.
                ByteBuffer buf = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
                // Only binary XML is patched: its first short is the XML chunk type 0x0003 and it
                // has more than the 8 header bytes. Text XML and all other files pass through
                // unchanged.
                if (entry.getName().equals("resources.arsc")) {
                    table(buf);
                } else if (entry.getName().endsWith(".xml") && bytes.length > 8 && buf.getShort(0) == 0x0003) {
                    xml(buf);
                }
                entries.add(entry);
                data.add(bytes);
            }
        }
        // The temp file sits in the archive's own directory, so the move at the end replaces it
        // without crossing file systems.
        Path tmp = Files.createTempFile(apk.getParent(), "swap", ".ap_");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(tmp.toFile()))) {
            for (int i = 0; i < entries.size(); i++) {
                ZipEntry old = entries.get(i);
                // A fresh entry built from the name alone drops the old sizes and CRC, which would
                // no longer match the patched bytes; entries that were not stored are compressed
                // again.
                ZipEntry entry = new ZipEntry(old.getName());
                byte[] bytes = data.get(i);
                // ZipOutputStream needs the size, compressed size and CRC before data for a stored
                // entry, so they are computed from the patched bytes.
                if (old.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(bytes);
                    entry.setMethod(ZipEntry.STORED);
                    entry.setSize(bytes.length);
                    entry.setCompressedSize(bytes.length);
                    entry.setCrc(crc.getValue());
                }
                out.putNextEntry(entry);
                out.write(bytes);
                out.closeEntry();
            }
        }
        Files.move(tmp, apk, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
    }

    /**
     * Only ids of package 0x7f change, and the type is bits 16 to 23. With a = 01 and b = 04,
     * 0x7f010005 becomes 0x7f040005 and the reverse also holds; other types and ids such as
     * 0x01010000 come back unchanged.
     */
    static int swap(int id) {
        if ((id >>> 24) != 0x7f) {
            return id;
        }
        int type = (id >> 16) & 0xff;
        int to = type == a ? b : type == b ? a : type;
        return (id & 0xff00ffff) | (to << 16);
    }

    static void ref(ByteBuffer buf, int at) {
        buf.putInt(at, swap(buf.getInt(at)));
    }

    /** A Res_value at pos: swaps the data of references and attribute references. */
    static void value(ByteBuffer buf, int pos) {
        // The data type is the byte at offset 3 and the data the int at 4; types 0x01, 0x02, 0x07
        // and 0x08 are reference, attribute and their dynamic forms, whose data is an id.
        int dataType = buf.get(pos + 3) & 0xff;
        if (dataType == 0x01 || dataType == 0x02 || dataType == 0x07 || dataType == 0x08) {
            ref(buf, pos + 4);
        }
    }

    static void table(ByteBuffer buf) {
        // The table header's size gives the first chunk, and each chunk's size leads to the next;
        // only package chunks (0x0200) are patched.
        int pos = buf.getShort(2) & 0xffff;
        while (pos < buf.limit()) {
            int type = buf.getShort(pos) & 0xffff, size = buf.getInt(pos + 4);
            if (type == 0x0200) {
                pkg(buf, pos);
            }
            pos += size;
        }
    }

    static void pkg(ByteBuffer buf, int start) {
        int headerSize = buf.getShort(start + 2) & 0xffff, size = buf.getInt(start + 4);
        // The type string pool offset follows the 8-byte chunk header, the 4-byte id and the
        // 256-byte name, counted from the package start.
        int typeStrings = start + buf.getInt(start + 8 + 4 + 256);
        // Past the pool header lies its string offset array; type id n takes string n - 1, so
        // exchanging two offsets swaps the names without moving string data.
        int offsets = typeStrings + (buf.getShort(typeStrings + 2) & 0xffff);
        int first = buf.getInt(offsets + 4 * (a - 1));
        buf.putInt(offsets + 4 * (a - 1), buf.getInt(offsets + 4 * (b - 1)));
        buf.putInt(offsets + 4 * (b - 1), first);
        int pos = start + headerSize;
        while (pos < start + size) {
            int type = buf.getShort(pos) & 0xffff, chunkHeader = buf.getShort(pos + 2) & 0xffff;
            int chunkSize = buf.getInt(pos + 4);
            // Type spec (0x0202) and type (0x0201) chunks hold the type id in the byte at offset
            // 8; the package's string pools are skipped by size.
            if (type == 0x0202 || type == 0x0201) {
                int id = buf.get(pos + 8) & 0xff;
                buf.put(pos + 8, (byte) (id == a ? b : id == b ? a : id));
            }
            if (type == 0x0201) {
                // Entry count is at offset 12 and entry data start, relative to the chunk, at 16;
                // the offset array follows the chunk header, where -1 means no value.
                int count = buf.getInt(pos + 12), entriesStart = pos + buf.getInt(pos + 16);
                for (int i = 0; i < count; i++) {
                    int offset = buf.getInt(pos + chunkHeader + 4 * i);
                    if (offset == -1) {
                        continue;
                    }
                    int entry = entriesStart + offset;
                    int entrySize = buf.getShort(entry) & 0xffff, flags = buf.getShort(entry + 2);
                    // Flag 0x0001 marks a map entry: a parent reference at 8, a count at 12, then
                    // 12-byte maps after the header, each an attribute id and a Res_value.
                    if ((flags & 0x0001) != 0) {
                        ref(buf, entry + 8);
                        int maps = buf.getInt(entry + 12);
                        for (int m = 0; m < maps; m++) {
                            int map = entry + entrySize + 12 * m;
                            ref(buf, map);
                            value(buf, map + 4);
                        }
                    } else {
                        value(buf, entry + entrySize);
                    }
                }
            }
            pos += chunkSize;
        }
    }

    static void xml(ByteBuffer buf) {
        int pos = buf.getShort(2) & 0xffff;
        while (pos < buf.limit()) {
            int type = buf.getShort(pos) & 0xffff, headerSize = buf.getShort(pos + 2) & 0xffff;
            int size = buf.getInt(pos + 4);
            // The resource map (0x0180) is a flat array of 4-byte ids after its header.
            if (type == 0x0180) {
                for (int at = pos + headerSize; at < pos + size; at += 4) {
                    ref(buf, at);
                }
            } else if (type == 0x0102) {
                // A start element (0x0102) has a 16-byte node header, then the attribute extension
                // with start, size and count at 8, 10 and 12; each attribute's Res_value begins 12
                // bytes in.
                int ext = pos + headerSize;
                int attrStart = buf.getShort(ext + 8) & 0xffff, attrSize = buf.getShort(ext + 10) & 0xffff;
                int count = buf.getShort(ext + 12) & 0xffff;
                for (int i = 0; i < count; i++) {
                    value(buf, ext + attrStart + attrSize * i + 12);
                }
            }
            pos += size;
        }
    }
}
