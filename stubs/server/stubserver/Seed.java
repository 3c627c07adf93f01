/*
 * Stand-in for the data of the app's server (https://api.service.example/): the records it keeps,
 * loaded from seed.json next to this file. Field names are those of the app's model classes
 * (mvp/model/**), since the app's Gson maps them by name; fields marked @Hidden stay on the
 * server and are never sent.
 *
 * Dates in seed.json are written "today-N HH:mm" (N days ago, local time) or "today HH:mm", so
 * that "today" statistics have data whenever the server starts; "today HH:mm" is never in the
 * future: it is the moment at that share (HH:mm of 24 h) of the part of today already gone, so
 * the order of today's records is kept. ISO-8601 is read too. Dates are
 * sent as ISO-8601 with offset ("2026-12-15T09:30:00.000+08:00"), which Gson's date adapter reads.
 */
package stubserver;

import com.google.gson.FieldAttributes;
import com.google.gson.ExclusionStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Reader;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Seed {

    /** Kept on the server, never sent to the app. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    @interface Hidden {
    }

    static class Provider {
        String gid;
        String name;
    }

    /** An account; role is a LoginType value: 1 restaurant admin, 2 provider admin, 4 waiter, 8 rider, 16 elderly. */
    static class User {
        String username;
        String password;
        String phone;
        int role;
        String userGid;
        String userName;
        String providerGid;
        boolean firstLogin;
        String regid;
    }

    /** mvp/model/restaurant/Allowance. */
    static class Allowance {
        int standard;
        double diningDeductionRatio;
    }

    /** An elderly person (Older, Theold, PersonInfoBean on the app side). */
    static class Older {
        String gid;
        String name;
        String idCard;
        String phone;
        int type;
        String address;
        Allowance allowance;
        double fundAccount;
        double balance;
        /** The enrolled face picture, a path relative to seed.json. */
        String picture;
        @Hidden
        String paySecretKey;
    }

    static class Link {
        String gid;
        String relation;
    }

    /** A relative whose enrolled face stands for the elderly persons in elders. */
    static class Relative {
        String gid;
        String name;
        String picture;
        List<Link> elders;
    }

    /** mvp/model/serviceprovider/ServicePersonnel. */
    static class Personnel {
        String gid;
        String name;
        String gender;
        String age;
        String phone;
        String idCard;
        String address;
        String job;
        String type;
        String entryDate;
        String picture;
        String providerGid;
        String providerName;
        Date createTime;
    }

    /** ServiceItemSkuInfo.Sku. */
    static class Sku {
        String serviceItemSkuName;
        String price;
        String num;
    }

    /** ServiceItemSkuInfo. */
    static class SkuInfo {
        String serviceItemName;
        String remark;
        List<Sku> skus;
    }

    /**
     * mvp/model/OrderBean. status: 0 unpaid, 1 paid, 2 waiting for dispatch, 3 dispatched,
     * 4 in service, 5 service done, 6 waiting for evaluation, 7 evaluated, 8 closed, 9 cancelled.
     * type: "1" dining at the restaurant, "2" home care, "3" meal delivery.
     */
    static class Order {
        String billStatus;
        String code;
        Date createTime;
        Date dispathTime;
        String evaluationStatus;
        Date finishTime;
        String fundPayment;
        String gid;
        String grantPayment;
        double payment;
        String personPayment;
        String serviceItemSkuInfos;
        String servicePersonalGid;
        String servicePersonalName;
        String serviceProviderGid;
        String serviceProviderName;
        Date serviceTime;
        int status;
        String theOldAddress;
        String theOldGid;
        String theOldName;
        String theOldPicture;
        int theOldType;
        String type;
        String unitFrequencyTime;
        int unitOfTime;
        /** The SKU info; sent as the JSON text serviceItemSkuInfos. */
        @Hidden
        List<SkuInfo> skuInfos;
        /** The six-digit code the elderly person shows instead of the face. */
        @Hidden
        String consumptionCode;
        @Hidden
        String pictures;
        @Hidden
        String serviceRemark;
    }

    /** mvp/model/BillBean. type: 1 dining, 2 service, 3 recharge. */
    static class Bill {
        double amount;
        String code;
        double diningPayment;
        double fundPayment;
        String gid;
        double grantPayment;
        boolean isSettle;
        double personPayment;
        String settleTime;
        Date time;
        int type;
        boolean isRechargeSuccess;
        String theOldGid;
        String theOldName;
        Date rechargeSuccessTime;
        String serviceItemName;
        @Hidden
        String serviceProviderGid;
    }

    /** mvp/model/waiter/Attendance. status: 0 on duty (clock in), 1 off duty (clock out). */
    static class Attendance {
        String gid;
        int status;
        Date time;
        String userGid;
    }

    /** mvp/model/Evaluation, as far as one submission fills it. */
    static class Evaluation {
        String gid;
        String orderGid;
        String orderType;
        String scoreFromTheOld;
        String contentFromTheOld;
        String timeByTheOld;
        String scoreFromServiceProvider;
        String contentFromServiceProvider;
        String timeByServiceProvider;
        String servicePersonalName;
        String serviceProviderGid;
        String serviceProviderName;
        String theOldGid;
        String theOldName;
        String status;
    }

    static class Data {
        List<Provider> providers = new ArrayList<>();
        List<User> users = new ArrayList<>();
        List<Older> olders = new ArrayList<>();
        List<Relative> relatives = new ArrayList<>();
        List<Personnel> personnel = new ArrayList<>();
        List<Order> orders = new ArrayList<>();
        List<Bill> bills = new ArrayList<>();
        List<Attendance> attendance = new ArrayList<>();
        transient List<Evaluation> evaluations = new ArrayList<>();
        transient Path dir;
    }

    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
    private static final Pattern BOOKING = Pattern.compile("today(?:\\+(\\d+))?(?=,)");
    private static final Pattern RELATIVE = Pattern.compile("today(?:-(\\d+))?\\s+(\\d{1,2}):(\\d{2})");

    /** Reads "today[-N] HH:mm" and ISO-8601, writes ISO-8601 with offset. */
    static final TypeAdapter<Date> DATES = new TypeAdapter<Date>() {
        @Override
        public void write(JsonWriter out, Date value) throws IOException {
            if (value == null) {
                out.nullValue();
            } else {
                out.value(ISO.format(value.toInstant().atZone(ZoneId.systemDefault())));
            }
        }

        @Override
        public Date read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            return parseDate(in.nextString());
        }
    };

    static Date parseDate(String text) {
        Matcher m = RELATIVE.matcher(text.trim());
        if (m.matches()) {
            int daysAgo = m.group(1) == null ? 0 : Integer.parseInt(m.group(1));
            LocalTime clock = LocalTime.of(Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)));
            if (daysAgo == 0) {
                // Never in the future: that share of the part of today already gone.
                long midnight = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
                long gone = System.currentTimeMillis() - midnight;
                return new Date(midnight + gone * clock.toSecondOfDay() / 86400);
            }
            LocalDateTime t = LocalDate.now().minusDays(daysAgo).atTime(clock);
            return Date.from(t.atZone(ZoneId.systemDefault()).toInstant());
        }
        try {
            return Date.from(OffsetDateTime.parse(text).toInstant());
        } catch (RuntimeException e) {
            return Date.from(LocalDateTime.parse(text).atZone(ZoneId.systemDefault()).toInstant());
        }
    }

    /** The Gson for answers: dates as ISO-8601, @Hidden fields left out. */
    static final Gson OUT = new GsonBuilder()
            .registerTypeAdapter(Date.class, DATES)
            .disableHtmlEscaping()
            .setExclusionStrategies(new ExclusionStrategy() {
                @Override
                public boolean shouldSkipField(FieldAttributes f) {
                    return f.getAnnotation(Hidden.class) != null;
                }

                @Override
                public boolean shouldSkipClass(Class<?> clazz) {
                    return false;
                }
            })
            .create();

    private static final Gson IN = new GsonBuilder().registerTypeAdapter(Date.class, DATES).create();

    private Seed() {
    }

    /**
     * Finds seed.json: the system property stubserver.seed, else stubs/server/stubserver/seed.json
     * under the working directory or any directory above the compiled classes.
     */
    static Path locate() {
        String given = System.getProperty("stubserver.seed");
        if (given != null && !given.isEmpty()) {
            return Paths.get(given);
        }
        Path relative = Paths.get("stubs", "server", "stubserver", "seed.json");
        if (Files.exists(relative)) {
            return relative;
        }
        try {
            Path dir = Paths.get(Seed.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (; dir != null; dir = dir.getParent()) {
                if (Files.exists(dir.resolve(relative))) {
                    return dir.resolve(relative);
                }
            }
        } catch (Exception ignored) {
            // fall through to the error below
        }
        throw new IllegalStateException("seed.json not found; run from the project root or set -Dstubserver.seed");
    }

    /** A fresh copy of the seed, with the derived fields of orders filled in. */
    static Data load() {
        Path file = locate();
        Data data;
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            data = IN.fromJson(reader, Data.class);
        } catch (IOException e) {
            throw new IllegalStateException("can't read " + file, e);
        }
        data.evaluations = new ArrayList<>();
        data.dir = file.toAbsolutePath().getParent();
        for (Personnel p : data.personnel) {
            Provider provider = find(data.providers, p.providerGid);
            p.providerName = provider == null ? null : provider.name;
        }
        for (Order o : data.orders) {
            Older older = find(data.olders, o.theOldGid);
            if (older != null) {
                o.theOldName = older.name;
                o.theOldAddress = older.address;
                o.theOldPicture = older.picture;
                o.theOldType = older.type;
            }
            Provider provider = find(data.providers, o.serviceProviderGid);
            o.serviceProviderName = provider == null ? null : provider.name;
            Personnel personnel = find(data.personnel, o.servicePersonalGid);
            o.servicePersonalName = personnel == null ? null : personnel.name;
            for (SkuInfo info : o.skuInfos == null ? new ArrayList<SkuInfo>() : o.skuInfos) {
                info.remark = bookingDay(info.remark);
            }
            o.serviceItemSkuInfos = o.skuInfos == null ? null : OUT.toJson(o.skuInfos);
        }
        return data;
    }

    /** A remark's leading "today[+N]," (its booking day, N days ahead) as "yyyy-MM-dd,". */
    static String bookingDay(String remark) {
        Matcher m = remark == null ? null : BOOKING.matcher(remark);
        if (m == null || !m.lookingAt()) {
            return remark;
        }
        LocalDate day = LocalDate.now().plusDays(m.group(1) == null ? 0 : Integer.parseInt(m.group(1)));
        return day + remark.substring(m.end());
    }

    /** The record with this gid in a list of seed records, or null. */
    static <T> T find(List<T> list, String gid) {
        if (gid == null) {
            return null;
        }
        for (T item : list) {
            try {
                if (gid.equals(item.getClass().getDeclaredField("gid").get(item))) {
                    return item;
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return null;
    }
}
