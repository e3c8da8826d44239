#!/usr/bin/env bash
# Android resources for the Maven build (called by pom.xml in process-sources):
# unpacks the AARs of the class path, puts their classes on the class path, links the app's and the
# libraries' res/ with Debian's aapt 1 into target/resources.ap_, writes R for the app package and
# each library package, and the test_config.properties that Robolectric's binary resource mode reads.
# usage: build-res.sh <basedir> <build dir> <app package>
set -euo pipefail
BASE=$1; T=$2; PKG=$3
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
# packages of the project's own that keep a full R (the code reads their R directly)
OWN_PACKAGES="com.torvefen.valuepicker"

if ! command -v aapt >/dev/null || [ ! -f "$FRAMEWORK" ]; then
  apt-get update -qq && apt-get install -y -qq aapt android-framework-res >/dev/null
fi

mkdir -p "$T/aars" "$T/classes" "$T/test-classes" "$T/generated-sources/r"

fix_res() { # aapt 1 fixes on an unpacked AAR's res (never on src)
  local res=$1
  [ -d "$res" ] || return 0
  find "$res" -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])(-.*)?$' -exec rm -rf {} +
  find "$res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g'
  find "$res" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
}

unpack() { # <aar> <classes dir>
  local aar=$1 out=$2 name dir
  name=$(echo "$aar" | sed -E 's#.*/repository/##; s#/[^/]*$##; s#/#_#g')
  dir="$T/aars/$name"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    fix_res "$dir/res"
    touch "$dir/.done"
  fi
  if [ ! -f "$out/.aar-$name" ]; then
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] || continue
      unzip -qq -o "$jar" -d "$out" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' >/dev/null 2>&1 || [ $? -eq 11 ]
    done
    touch "$out/.aar-$name"
  fi
  echo "$dir"
}

RES_ARGS=(); PACKAGES=()
declare -A SEEN
add_aar() {
  local dir
  dir=$(unpack "$1" "$2")
  [ -n "${SEEN[$dir]:-}" ] && return 0
  SEEN[$dir]=1
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && RES_ARGS+=(-S "$dir/res")
  local p
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ "$p" != "$PKG" ] && PACKAGES+=("$p")
  return 0
}
IFS=':' read -r -a MAIN <<< "$(cat "$T/aar-main.txt" 2>/dev/null)"
IFS=':' read -r -a TEST <<< "$(cat "$T/aar-test.txt" 2>/dev/null)"
declare -A INMAIN
for a in "${MAIN[@]}"; do [ -n "$a" ] && { INMAIN[$a]=1; add_aar "$a" "$T/classes"; }; done
for a in "${TEST[@]}"; do [ -n "$a" ] && [ -z "${INMAIN[$a]:-}" ] && add_aar "$a" "$T/test-classes"; done

# nothing to link again when the app's res, the manifest and the AARs are as at the last run
STAMP=$( { find "$BASE/src/main/res" "$BASE/src/main/AndroidManifest.xml" -type f -printf '%p %s %T@\n' | sort; cat "$T/aar-main.txt" "$T/aar-test.txt"; } | md5sum | cut -d' ' -f1)
if [ -f "$T/resources.ap_" ] && [ "$(cat "$T/res.stamp" 2>/dev/null)" = "$STAMP" ]; then exit 0; fi
rm -f "$T/res.stamp"

# the app's res, staged: aapt 1 knows no res/navigation, so graphs go in as xml and R.navigation points at them
STAGE="$T/res-staged"
rm -rf "$STAGE"; mkdir -p "$STAGE"
cp -r "$BASE/src/main/res/." "$STAGE/"
if [ -d "$STAGE/navigation" ]; then
  mkdir -p "$STAGE/xml"; mv "$STAGE/navigation/"*.xml "$STAGE/xml/"; rmdir "$STAGE/navigation"
fi

EXTRA=$(printf '%s\n' "${PACKAGES[@]}" $OWN_PACKAGES | sort -u | paste -sd: -)
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" -S "$STAGE" "${RES_ARGS[@]}" "${ASSETS[@]}" \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" --extra-packages "$EXTRA" -F "$T/resources.ap_"

APP_R="$T/generated-sources/r/$(echo "$PKG" | tr . /)/R.java"
# R.navigation: the staged graphs' xml ids
if [ -d "$BASE/src/main/res/navigation" ]; then
  NAV=$(for f in "$BASE/src/main/res/navigation/"*.xml; do n=$(basename "$f" .xml)
    v=$(awk -v n="$n" '/public static final class xml/{x=1} x && $0 ~ "int "n"=" {print; exit}' "$APP_R" | sed -E 's/.*=([^;]*);.*/\1/')
    echo "        public static final int $n=$v;"; done)
  awk -v nav="$NAV" 'NR==1,0 { print } /^public final class R \{/ && !done { print "    public static final class navigation {\n" nav "\n    }"; done=1 }' "$APP_R" > "$APP_R.tmp" && mv "$APP_R.tmp" "$APP_R"
fi
# library R classes: small classes whose nested classes extend the app R's (aapt writes a full copy each)
sed -i -E 's/public static final class ([a-z_]+) \{/public static class \1 {/' "$APP_R"
CLASSES=$(grep -oE 'public static class [a-z_]+ \{' "$APP_R" | awk '{print $4}')
for p in "${PACKAGES[@]}"; do
  case " $OWN_PACKAGES " in *" $p "*) continue;; esac
  f="$T/generated-sources/r/$(echo "$p" | tr . /)/R.java"
  [ -f "$f" ] || continue
  { echo "package $p;"; echo "public final class R {"
    for c in $CLASSES; do echo "  public static final class $c extends $PKG.R.$c {}"; done
    echo "}"; } > "$f"
done

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_assets=$BASE/src/main/assets
android_resource_apk=$T/resources.ap_
android_custom_package=$PKG
EOF
echo "$STAMP" > "$T/res.stamp"
