/*
 * Holds the mod's three saved settings (an on/off flag plus a Base64 AES key and IV) in one shared
 * instance reached through HANDLER, which reads and writes them as pretty-printed JSON. The get
 * methods decode the stored text into the key and IV objects used for chat encryption. The private
 * setters change the shared instance and save at once. makeConfig reloads the file, then builds a
 * settings screen whose three options read and write that shared instance, with a freshly
 * generated key and IV as reset values.
 */
package systems.norvora.chatencryptor;

import com.google.gson.GsonBuilder;

import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.OptionDescription;
import dev.isxander.yacl3.api.OptionGroup;
import dev.isxander.yacl3.api.YetAnotherConfigLib;
import dev.isxander.yacl3.api.controller.StringControllerBuilder;
import dev.isxander.yacl3.api.controller.TickBoxControllerBuilder;
import dev.isxander.yacl3.config.v2.api.ConfigClassHandler;
import dev.isxander.yacl3.config.v2.api.SerialEntry;
import dev.isxander.yacl3.config.v2.api.serializer.GsonConfigSerializerBuilder;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_437;

public class Config {
    /**
     * Owns the live settings for the whole mod. Every getter and setter here goes through
     * HANDLER.instance() rather than this object, so any Config works as a handle. The file is
     * securechat.json in Fabric's config folder.
     */
    public static ConfigClassHandler<Config> HANDLER = ConfigClassHandler.createBuilder(Config.class)
            .id(new class_2960("securechat", "securechat_config"))
            .serializer(config -> GsonConfigSerializerBuilder.create(config)
                .setPath(FabricLoader.getInstance().getConfigDir().resolve("securechat.json"))
                .appendGsonBuilder(GsonBuilder::setPrettyPrinting)
                .build()
            )
            .build();

    /** If encryption is enabled */
    @SerialEntry
    public boolean enabled = false;
    /** Key used for encryption */
    @SerialEntry
    public String SecretKey = "";
    /** Iv used for encryption */
    @SerialEntry
    public String Iv = "";

    /**
     * A string that is not valid Base64 throws IllegalArgumentException here, and AES/CBC needs
     * the decoded IV to be 16 bytes or Cipher.init rejects it.
     */
    public IvParameterSpec getRawIv() {
        byte[] byteIv = Base64.getDecoder().decode(HANDLER.instance().Iv);
        return new IvParameterSpec(byteIv);

    }

    /**
     * The decoded length picks the AES size: Cipher.init accepts 16, 24 or 32 bytes and throws
     * InvalidKeyException for other lengths.
     */
    public SecretKey getRawKey() {
        byte[] binary_key = Base64.getDecoder().decode(HANDLER.instance().SecretKey);
        return new SecretKeySpec(binary_key, 0, binary_key.length, "AES");
    }

    public Boolean isEnabled() {
        return HANDLER.instance().enabled;
    }

    /**
     * Draws 16 random bytes, the AES block size and so the IV length CBC needs.
     */
    private static IvParameterSpec generateIv() {
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        return new IvParameterSpec(iv);
    }

    private String getDefaultIv() {
        IvParameterSpec generatedIv = generateIv();
        byte[] bytesIv = generatedIv.getIV();
        return Base64.getEncoder().encodeToString(bytesIv);
    }

    /**
     * KeyGenerator must support AES on every Java platform, so the checked exception is only
     * rethrown unchecked; init(256) yields a 32-byte key.
     */
    private SecretKey generateKey() {
        KeyGenerator kg;
        try {
            kg = KeyGenerator.getInstance("AES");
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
        kg.init(256);
        return kg.generateKey();
    }

    /**
     * Base64 of a 32-byte key is 44 characters, which is the form stored in SecretKey.
     */
    private String getDefaultKey() {
        SecretKey generatedKey = generateKey();
        byte[] encodedKey = generatedKey.getEncoded();
        return Base64.getEncoder().encodeToString(encodedKey);
    }

    /**
     * Each setter saves the whole file at once, so a single change in the screen writes all three
     * settings.
     */
    private void setEnabled(Boolean newEnabled) {
        HANDLER.instance().enabled = newEnabled;
        HANDLER.save();
    }

    private void setIv(String newIv) {
        HANDLER.instance().Iv = newIv;
        HANDLER.save();
    }

    private void setSecretKey(String newSecretKey) {
        HANDLER.instance().SecretKey = newSecretKey;
        HANDLER.save();
    }

    /**
     * Reloads from disk first so the options show the file's values. The first binding argument is
     * the value an option resets to. Because getDefaultKey and getDefaultIv run on every call,
     * each screen offers a newly drawn key and IV rather than a fixed one.
     */
    public class_437 makeConfig(class_437 parentScreen) {
        Config.HANDLER.load();

        return YetAnotherConfigLib.createBuilder()
                .title(class_2561.method_43470("SecureChat Config."))
                .category(ConfigCategory.createBuilder()
                        .name(class_2561.method_43470("General"))
                        .tooltip(class_2561.method_43470("Here you can set some generic settings."))
                        .group(OptionGroup.createBuilder()
                                .name(class_2561.method_43470("General"))
                                .description(OptionDescription.of(class_2561.method_43470("Here you can set some generic settings.")))
                                .option(Option.createBuilder()
                                        .name(class_2561.method_43470("Enabled"))
                                        .description(OptionDescription.of(class_2561.method_43470("This will enable the encryption.")))
                                        .binding(
                                                false,
                                                () -> HANDLER.instance().enabled,
                                                this::setEnabled
                                        )
                                        .controller(TickBoxControllerBuilder::create)
                                        .build())
                                .option(Option.createBuilder()
                                        .name(class_2561.method_43470("Secret key"))
                                        .description(OptionDescription.of(class_2561.method_43470("This be the key that will be used.")))
                                        .binding(
                                                getDefaultKey(),
                                                () -> HANDLER.instance().SecretKey,
                                                this::setSecretKey
                                        )
                                        .controller(StringControllerBuilder::create)
                                        .build())
                                .option(Option.createBuilder()
                                        .name(class_2561.method_43470("Initialization vector"))
                                        .description(OptionDescription.of(class_2561.method_43470("This be the initialization vector that will be used.")))
                                        .binding(
                                                getDefaultIv(),
                                                () -> HANDLER.instance().Iv,
                                                this::setIv
                                        )
                                        .controller(StringControllerBuilder::create)
                                        .build())
                                .build())
                        .build())
                .build()
                .generateScreen(parentScreen);
    }
}
