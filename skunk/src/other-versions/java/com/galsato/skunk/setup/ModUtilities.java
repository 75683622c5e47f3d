/*
 * Writes a class_2520 value into a class_2540 buffer, choosing the layout from the
 * class_3797.field_25319 version string. For "1.20.0" or "1.20.1", null becomes a single 0 byte
 * and anything else goes through write, which adds an empty name after the type byte. Any other
 * version uses writeForPacket without the name, replacing null with class_2491.field_21033.
 * IOExceptions are rethrown as netty EncoderException, and the same buffer is returned for
 * chaining.
 */
package com.galsato.skunk.setup;

import io.netty.buffer.ByteBufOutputStream;
import io.netty.handler.codec.EncoderException;

import java.io.DataOutput;
import java.io.IOException;
import java.util.Objects;

import net.minecraft.class_2491;
import net.minecraft.class_2520;
import net.minecraft.class_2540;
import net.minecraft.class_3797;

import org.jetbrains.annotations.Nullable;

public class ModUtilities {

    public static class_2540 writeNbt(@Nullable class_2520 compound, class_2540 buf) {

        if (class_3797.field_25319.method_48019().equals("1.20.0") || class_3797.field_25319.method_48019().equals("1.20.1")) {
            if (compound == null) {
                buf.method_52997(0);
            } else {
                try {
                    write(compound, new ByteBufOutputStream(buf));
                } catch (IOException ioexception) {
                    throw new EncoderException(ioexception);
                }
            }
        } else {
            try {
                writeForPacket(Objects.requireNonNullElse(compound, class_2491.field_21033), new ByteBufOutputStream(buf));
            } catch (IOException ioexception) {
                throw new EncoderException(ioexception);
            }
        }
        return buf;
    }

    public static void writeForPacket(class_2520 compound, DataOutput output) throws IOException {
        // A type byte of 0 ends the output; any other type is followed by the value's own
        // method_10713 body.
        output.writeByte(compound.method_10711());
        if (compound.method_10711() != 0) {
            compound.method_10713(output);
        }
    }

    public static void write(class_2520 compound, DataOutput output) throws IOException {
        output.writeByte(compound.method_10711());
        if (compound.method_10711() == 0) {
            return;
        }
        // The name goes between the type byte and the body, so readers of this layout must expect
        // it.
        output.writeUTF("");
        compound.method_10713(output);
    }
}
