/*
 * Carries a title and its HTML content; Serializable lets it be written with Java serialization,
 * which works here because both fields are Strings.
 */
package com.garrilix.common.bean.ccy;

import java.io.Serializable;

/** A titled rule or notice whose content is HTML. */
public class RuleBean implements Serializable {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
