// Stand-in for the printer maker's CLSS library (not served by any registry): reads the XML of a
// CLSS message, <clss op=".." ijop=".." service=".." response=".." responseDetail="..">
// with one child element per value.
package jp.co.fenrovex.bsd.ad.sdk.core.clss;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

public final class CLSSXml {
    public final Element root;

    public CLSSXml(String xml) throws CLSS_Exception {
        if (xml == null) {
            throw new CLSS_Exception("no message");
        }
        try {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new ByteArrayInputStream(xml.trim().getBytes(StandardCharsets.UTF_8)));
            root = doc.getDocumentElement();
        } catch (Exception e) {
            throw new CLSS_Exception(e.toString());
        }
        if (!"clss".equals(root.getTagName())) {
            throw new CLSS_Exception("not a CLSS message");
        }
    }

    public static int toInt(String value, int def) {
        if (value == null || value.isEmpty()) {
            return def;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public int attr(String name, int def) {
        return toInt(root.getAttribute(name), def);
    }

    public List<Element> elements(String tag) {
        List<Element> list = new ArrayList<>();
        NodeList nodes = root.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            Node n = nodes.item(i);
            if (n instanceof Element && tag.equals(((Element) n).getTagName())) {
                list.add((Element) n);
            }
        }
        return list;
    }

    public String text(String tag) {
        List<Element> list = elements(tag);
        return list.isEmpty() ? null : list.get(0).getTextContent().trim();
    }

    public int getInt(String tag, int def) {
        return toInt(text(tag), def);
    }

    public boolean getBool(String tag) {
        return getInt(tag, 0) == 1;
    }

    /**
     * A comma separated list of numbers; null when the element is missing.
     */
    public static int[] toList(String value) {
        if (value == null) {
            return null;
        }
        if (value.trim().isEmpty()) {
            return new int[0];
        }
        String[] parts = value.split(",");
        int[] out = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            out[i] = toInt(parts[i], 65535);
        }
        return out;
    }

    public int[] getList(String tag) {
        return toList(text(tag));
    }

    public static String escape(String value) {
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
