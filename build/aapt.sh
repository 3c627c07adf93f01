#!/usr/bin/env bash
# Runs before javac (see pom.xml): unpacks the AARs that Maven copied to target/aars, puts their
# classes on the class path (target/classes; test-only AARs in target/test-classes), links the
# app's resources with theirs through Debian's aapt, which makes R for the app and for each AAR
# package, and writes the test_config.properties through which Robolectric finds the resources.
set -euo pipefail
cd "$(dirname "$0")/.."
framework=$1
t=$PWD/target
rm -rf "$t/aar" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"
res=()
pkgs=()
# unzip exits 1 for an empty jar and 11 when a jar has no META-INF to leave out: both are fine.
unpack() {
    local rc=0
    unzip -qqo "$@" || rc=$?
    [ $rc -eq 0 ] || [ $rc -eq 1 ] || [ $rc -eq 11 ]
}
for aar in "$t"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$t/aar/$name
    unpack "$aar" -d "$dir"
    out=$t/classes
    case $name in androidx.test*) out=$t/test-classes ;; esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unpack "$jar" -d "$out" -x 'META-INF/*'
    done
    [ "$out" = "$t/classes" ] || continue
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
aapt package -f -m --auto-add-overlay -J "$t/generated-sources/r" -M src/main/AndroidManifest.xml \
    -S src/main/res "${res[@]}" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
    -I "$framework" -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.dortatra.yanglao
PROPS
