/*
 * Holds the captcha settings that AuthCodeHelper reads through package-private fields; Builder's
 * chained setters fill them. build returns the same instance every time, so a setter called after
 * build still changes a config already handed out.
 */
package com.android.librarys.base.authcode;

/**
 * type: number of characters; width: image width in pixels; title and hint of the dialog.
 */
public class CodeConfig {

    int type;
    int width;
    String title;
    String hint;

    public static class Builder {

        private final CodeConfig config = new CodeConfig();

        public Builder setType(int type) {
            config.type = type;
            return this;
        }

        public Builder setWidth(int width) {
            config.width = width;
            return this;
        }

        public Builder setTitle(String title) {
            config.title = title;
            return this;
        }

        public Builder setHint(String hint) {
            config.hint = hint;
            return this;
        }

        public CodeConfig build() {
            return config;
        }
    }
}
