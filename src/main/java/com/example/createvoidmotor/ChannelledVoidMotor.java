/*
 * Shared channel contract for both motor block entities, plus the name cleaner: null, blank or
 * fully stripped names become DEFAULT_CHANNEL, and others lose disallowed characters and are
 * capped at 48.
 */
package com.example.createvoidmotor;

public interface ChannelledVoidMotor {
    String DEFAULT_CHANNEL = "default";

    String getChannel();

    void setChannel(String channel);

    static String cleanChannelName(String raw) {
        if (raw == null || raw.isBlank()) {
            return DEFAULT_CHANNEL;
        }

        String cleaned = raw.trim().replaceAll("[^A-Za-z0-9_:.\\- ]", "");
        if (cleaned.isBlank()) {
            return DEFAULT_CHANNEL;
        }

        return cleaned.length() > 48 ? cleaned.substring(0, 48) : cleaned;
    }
}
