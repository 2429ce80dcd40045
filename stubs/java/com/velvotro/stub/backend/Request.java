/*
 * Part of the stand-in for the society's backend server (see Backend): one call as a handler reads it. Fields come
 * from the query string, a form (application/x-www-form-urlencoded) body and the text parts of a multipart/form-data
 * body; file parts are kept as bytes. The caller is named by basic authentication (user id + password) and the
 * header "key" (the api key).
 */
package com.velvotro.stub.backend;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Request {
    private final Backend backend;
    private final String path;
    private final String key;
    private final String authorization;
    private final Map<String, List<String>> fields = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private final Map<String, String> fileNames = new LinkedHashMap<>();

    /** A call: its path, raw query string, headers (lower-case names) and body. */
    Request(Backend backend, String path, String rawQuery, Map<String, List<String>> headers, byte[] body) {
        this.backend = backend;
        this.path = path;
        key = header(headers, "key");
        authorization = header(headers, "authorization");
        parseForm(rawQuery);
        String type = header(headers, "content-type");
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (type.startsWith("multipart/") && boundary.find()) {
            parseMultipart(body, boundary.group(1));
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8));
        }
    }

    public Backend backend() {
        return backend;
    }

    public Store store() {
        return backend.store();
    }

    /** The URL path, e.g. "/society/1/residentApiNew/login_controller.php". */
    public String path() {
        return path;
    }

    /** The action: the first field whose name equals its value, else the last path segment. */
    public String tag() {
        for (Map.Entry<String, List<String>> e : fields.entrySet()) {
            if (!e.getKey().isEmpty() && e.getValue().contains(e.getKey())) {
                return e.getKey();
            }
        }
        String[] segments = path.split("/");
        return segments.length == 0 ? "" : segments[segments.length - 1];
    }

    /** A text field (the last value given), "" when absent. */
    public String field(String name) {
        List<String> values = fields.get(name);
        return values == null ? "" : values.get(values.size() - 1);
    }

    /** Every value given for a field (e.g. "ids[]"), in order. */
    public List<String> values(String name) {
        List<String> values = fields.get(name);
        return values == null ? new ArrayList<>() : values;
    }

    /** Every text field, name -> last value. */
    public Map<String, String> fields() {
        Map<String, String> map = new LinkedHashMap<>();
        for (String name : fields.keySet()) {
            map.put(name, field(name));
        }
        return map;
    }

    /** The bytes of a multipart part (file or text), or null. */
    public byte[] file(String part) {
        return files.get(part);
    }

    /** The file name a file part was sent with, or null. */
    public String fileName(String part) {
        return fileNames.get(part);
    }

    /** The society id of a call to a society's base URL (".../society/<id>/..."), or "". */
    public String societyId() {
        Matcher m = Pattern.compile("/society/([^/]+)/").matcher(path);
        return m.find() ? m.group(1) : "";
    }

    /** The header "key" (the api key), or "". */
    public String key() {
        return key;
    }

    /** The basic-auth user id, or "". */
    public String userId() {
        return credentials()[0];
    }

    /** The basic-auth password, or "". */
    public String password() {
        return credentials()[1];
    }

    /** The member row whose user id and password the call carries (basic auth), or null. */
    public Map<String, Object> member() {
        Map<String, Object> member = store().find("members", "user_id", userId());
        if (member == null || userId().isEmpty() || !Backend.passwordOf(String.valueOf(member.get("society_id")),
                userId(), String.valueOf(member.get("user_mobile"))).equals(password())) {
            return null;
        }
        return member;
    }

    /** Whether the call carries a member's user id and password. */
    public boolean isMember() {
        return member() != null;
    }

    private String[] credentials() {
        if (authorization.regionMatches(true, 0, "Basic ", 0, 6)) {
            String pair = new String(Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.UTF_8);
            int colon = pair.indexOf(':');
            if (colon >= 0) {
                return new String[]{pair.substring(0, colon), pair.substring(colon + 1)};
            }
        }
        return new String[]{"", ""};
    }

    private void add(String name, String value) {
        fields.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
    }

    private void parseForm(String form) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            add(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private void parseMultipart(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd >= 0 && headerEnd < next) {
                String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, next - 2));
                Matcher name = Pattern.compile("(?i)\\bname=\"([^\"]*)\"").matcher(headers);
                Matcher fileName = Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(headers);
                if (name.find()) {
                    files.put(name.group(1), content);
                    if (fileName.find()) {
                        fileNames.put(name.group(1), fileName.group(1));
                    } else {
                        add(name.group(1), new String(content, StandardCharsets.UTF_8));
                    }
                }
            }
            at = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static String header(Map<String, List<String>> headers, String name) {
        List<String> values = headers.get(name);
        return values == null || values.isEmpty() ? "" : values.get(0);
    }
}
