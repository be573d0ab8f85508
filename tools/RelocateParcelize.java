// Build tool: copies kotlin-parcelize-compiler.jar with its references to the shaded IntelliJ
// packages of kotlin-compiler-embeddable (org.jetbrains.kotlin.com.intellij) pointed back at
// com.intellij, the names the kotlin-compiler that kotlin-maven-plugin runs on uses.
// Run from app/pom.xml: java RelocateParcelize.java <in.jar> <out.jar>
// Only CONSTANT_Utf8 entries of each class change; every other byte is copied as it is.

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class RelocateParcelize {
    private static final String[][] MAP = {
            {"org/jetbrains/kotlin/com/intellij/", "com/intellij/"},
            {"org.jetbrains.kotlin.com.intellij.", "com.intellij."}};

    public static void main(String[] args) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(Paths.get(args[0])));
             ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(Paths.get(args[1])))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                byte[] data = in.readAllBytes();
                out.putNextEntry(new ZipEntry(e.getName()));
                out.write(e.getName().endsWith(".class") ? relocate(data) : data);
                out.closeEntry();
            }
        }
    }

    private static byte[] relocate(byte[] cls) throws IOException {
        DataInputStream in = new DataInputStream(new java.io.ByteArrayInputStream(cls));
        ByteArrayOutputStream buf = new ByteArrayOutputStream(cls.length);
        DataOutputStream out = new DataOutputStream(buf);
        out.writeLong(in.readLong()); // magic, minor, major
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1: // Utf8; only ASCII text is replaced, so modified UTF-8 stays valid
                    byte[] text = new byte[in.readUnsignedShort()];
                    in.readFully(text);
                    String s = new String(text, StandardCharsets.ISO_8859_1);
                    for (String[] m : MAP) s = s.replace(m[0], m[1]);
                    byte[] mapped = s.getBytes(StandardCharsets.ISO_8859_1);
                    out.writeShort(mapped.length);
                    out.write(mapped);
                    break;
                case 5: case 6: // Long, Double take two slots
                    out.writeLong(in.readLong());
                    i++;
                    break;
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18:
                    out.writeInt(in.readInt());
                    break;
                case 15:
                    out.writeByte(in.readUnsignedByte());
                    out.writeShort(in.readUnsignedShort());
                    break;
                case 7: case 8: case 16: case 19: case 20:
                    out.writeShort(in.readUnsignedShort());
                    break;
                default:
                    throw new IOException("constant pool tag " + tag);
            }
        }
        out.write(in.readAllBytes());
        return buf.toByteArray();
    }
}
