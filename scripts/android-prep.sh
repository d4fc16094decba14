#!/usr/bin/env bash
# Turns the Android libraries that Ivy retrieved (target/android-deps/{compile,test}/*.aar|*.jar)
# into something a plain JVM Maven build can use:
#   1. classes.jar (+ libs/*.jar) of every AAR and every plain jar is exploded into
#      target/classes (conf compile) or target/test-classes (test-only), so kotlinc/javac/surefire
#      see them without any per-library classpath entry in the pom;
#   2. aapt2 (Debian, Android 10) compiles app + library resources and links them into a binary
#      resources apk (target/android/resources.ap_) that Robolectric loads through
#      com/android/tools/test_config.properties (android_resource_apk). The ids are pinned
#      (--stable-ids) to the committed src/main/java/com/dorrilio/com/R.java and
#      androidx/navigation/common/R.java, which are compiled as they are. The full merged R goes
#      into one library package; every other library package gets a tiny R whose inner classes
#      extend it, so library bytecode (getstatic androidx/appcompat/R$attr.x) resolves the ids.
# Usage: android-prep.sh <basedir> <build-dir> <android-all.jar> <app-package>
set -euo pipefail

BASE=$1 OUT=$2 ANDROID_ALL=$3 APP_PKG=$4
DEPS=$OUT/android-deps
WORK=$OUT/android
GEN=$OUT/generated-sources/aapt
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

for tool in aapt aapt2 perl unzip javap; do
  command -v "$tool" >/dev/null || { echo "android-prep: '$tool' not found (apt-get install aapt android-framework-res unzip)" >&2; exit 1; }
done
[ -f "$FRAMEWORK_RES" ] || { echo "android-prep: $FRAMEWORK_RES missing (apt-get install android-framework-res)" >&2; exit 1; }
[ -f "$ANDROID_ALL" ] || { echo "android-prep: $ANDROID_ALL missing" >&2; exit 1; }

rm -rf "$WORK/aar" "$WORK/compiled" "$GEN"
mkdir -p "$WORK/aar" "$WORK/compiled" "$GEN" "$OUT/classes" "$OUT/test-classes"
HERE=$(cd "$(dirname "$0")" && pwd)

explode() { # <jar> <dest-dir>: unzip classes + resources, minus things that must not be merged
  unzip -qq -o "$1" -d "$2" -x 'module-info.class' 'META-INF/versions/*' 'META-INF/MANIFEST.MF' \
    'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/INDEX.LIST' || [ $? -eq 11 ]
}

RES_ARGS=() PKGS=()
for conf in compile test; do
  dest=$OUT/classes; [ "$conf" = test ] && dest=$OUT/test-classes
  shopt -s nullglob
  for f in "$DEPS/$conf"/*; do
    name=$(basename "$f")
    # test ⊇ compile: test-only modules only; a module on the main classpath keeps its version
    if [ "$conf" = test ] && compgen -G "$DEPS/compile/${name%__*}__*" > /dev/null; then continue; fi
    case "$name" in
      *.aar)
        d=$WORK/aar/${name%.aar}
        unzip -qq -o "$f" -d "$d" 'classes.jar' 'libs/*' 'res/*' 'assets/*' 'AndroidManifest.xml' || [ $? -eq 11 ]
        [ -f "$d/classes.jar" ] && explode "$d/classes.jar" "$dest"
        for j in "$d"/libs/*.jar; do explode "$j" "$dest"; done
        if [ "$conf" = compile ]; then
          pkg=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
          [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ] && PKGS+=("$pkg")
          if [ -d "$d/res" ]; then
            if grep -rqs '<macro' "$d/res"/values*; then
              find "$d/res" -name '*.xml' | perl "$HERE/expand-macros.pl"
            fi
            aapt2 compile --dir "$d/res" -o "$WORK/compiled/${name%.aar}.zip"
            RES_ARGS+=(-R "$WORK/compiled/${name%.aar}.zip")
          fi
          [ -d "$d/assets" ] && RES_ARGS+=(-A "$d/assets")
        fi
        ;;
      *.jar) explode "$f" "$dest" ;;
    esac
  done
done

# aapt (Debian: Android 10) only knows framework resources up to API 29 and cannot read
# android-all's API 35 resources.arsc. Build a small "shim" framework package (package id 0x01)
# holding the public resources that API 30-35 added (names + ids from android-all's android.R$*),
# so library resources that use e.g. android:lStar or @android:color/system_* link.
SHIM=$WORK/framework-shim.apk
if [ ! -f "$SHIM" ] || [ "$ANDROID_ALL" -nt "$SHIM" ]; then
  s=$WORK/shim; rm -rf "$s"; mkdir -p "$s/res/values" "$s/R"
  unzip -qq -o "$ANDROID_ALL" 'android/R$*.class' -d "$s/R"
  aapt dump resources "$FRAMEWORK_RES" 2>/dev/null \
    | sed -n 's/^ *spec resource 0x[0-9a-f]* android:\([a-z]*\/[^:]*\):.*/\1/p' | sort -u > "$s/known.txt"
  for t in attr bool color dimen drawable id integer string style; do
    [ -f "$s/R/android/R\$$t.class" ] || continue
    javap -constants -cp "$s/R" "android.R\$$t" \
      | sed -n "s/^ *public static final int \([A-Za-z0-9_]*\) = \(-\{0,1\}[0-9]*\);\$/$t \1 \2/p"
  done | awk -v known="$s/known.txt" '
    BEGIN { while ((getline k < known) > 0) seen[k] = 1
            print "<resources>" }
    { t = $1; name = $2; if (t == "style") gsub(/_/, ".", name)
      if ((t "/" name) in seen) next
      if (t == "attr")          printf "  <attr name=\"%s\"/>\n", name
      else if (t == "bool")     printf "  <bool name=\"%s\">false</bool>\n", name
      else if (t == "color")    printf "  <color name=\"%s\">#00000000</color>\n", name
      else if (t == "dimen")    printf "  <dimen name=\"%s\">0dp</dimen>\n", name
      else if (t == "drawable") printf "  <drawable name=\"%s\">#00000000</drawable>\n", name
      else if (t == "id")       printf "  <item type=\"id\" name=\"%s\"/>\n", name
      else if (t == "integer")  printf "  <integer name=\"%s\">0</integer>\n", name
      else if (t == "string")   printf "  <string name=\"%s\">%s</string>\n", name, name
      else if (t == "style")    printf "  <style name=\"%s\" parent=\"\"/>\n", name
      printf "  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", t, name, $3 }
    END { print "</resources>" }' > "$s/res/values/shim.xml"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$s/AndroidManifest.xml"
  aapt package -f -x -M "$s/AndroidManifest.xml" -S "$s/res" -F "$SHIM" > "$s/aapt.log" 2>&1 \
    || { cat "$s/aapt.log" >&2; exit 1; }
fi

APP_RES=()
if [ -d "$BASE/src/main/res" ]; then
  aapt2 compile --dir "$BASE/src/main/res" -o "$WORK/compiled/app.zip"
  APP_RES+=(-R "$WORK/compiled/app.zip")   # last overlay wins: app overrides libraries
fi
[ -d "$BASE/src/main/assets" ] && APP_RES+=(-A "$BASE/src/main/assets")

# Stable ids from the committed R classes ("pkg:type/name = 0x7f......"; styles use dots).
STABLE=$WORK/stable-ids.txt
for r in "$BASE/src/main/java/${APP_PKG//.//}/R.java" "$BASE/src/main/java/androidx/navigation/common/R.java"; do
  awk -v pkg="$APP_PKG" '
    /static final class/ { t = $5; next }
    t != "styleable" && /public static final int [A-Za-z0-9_]+ = / {
      name = $5; v = $7; sub(/;.*/, "", v); if (t == "style") gsub(/_/, ".", name)
      if (v !~ /^0x/) v = sprintf("0x%08x", v)
      print pkg ":" t "/" name " = " v }' "$r"
done | sort -u > "$STABLE"
COMMITTED_R=" $APP_PKG androidx.navigation.common "
LIB_PKGS=$(printf '%s\n' "${PKGS[@]}" | sort -u | while read -r p; do [[ $COMMITTED_R == *" $p "* ]] || echo "$p"; done)
MERGED_PKG=$(echo "$LIB_PKGS" | head -n 1)

CMD=(aapt2 link --auto-add-overlay --stable-ids "$STABLE" --custom-package "$MERGED_PKG"
  -I "$FRAMEWORK_RES" -I "$SHIM"
  --manifest "$BASE/src/main/AndroidManifest.xml"
  "${RES_ARGS[@]}" "${APP_RES[@]}"
  --java "$GEN" -o "$WORK/resources.ap_")
printf '%q ' "${CMD[@]}" > "$WORK/aapt2-link-command.txt"
"${CMD[@]}" > "$WORK/aapt2.log" 2>&1 || { grep -v '^ResourceType W' "$WORK/aapt2.log" >&2; exit 1; }

# Merged R: make inner classes extendable; other library R = subclasses (same ids, tiny sources).
MERGED_R=$GEN/${MERGED_PKG//.//}/R.java
sed -i 's/^  public static final class \([a-z_]*\) {/  public static class \1 {/' "$MERGED_R"
TYPES=$(sed -n 's/^  public static class \([a-z_]*\) {/\1/p' "$MERGED_R")
for pkg in $(echo "$LIB_PKGS" | tail -n +2); do
  dir=$GEN/${pkg//.//}; mkdir -p "$dir"
  { echo "package $pkg;"; echo "public final class R {"; echo "  private R() {}"
    for t in $TYPES; do echo "  public static final class $t extends $MERGED_PKG.R.$t {}"; done
    echo "}"; } > "$dir/R.java"
done
echo "android-prep: $(echo "$LIB_PKGS" | wc -l) library R classes, $(( ${#RES_ARGS[@]} / 2 )) library resource sets -> $WORK/resources.ap_"
