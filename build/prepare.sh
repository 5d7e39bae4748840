#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (see pom.xml), from the project's root.
# 1. target/build-src: src/main/java less the paths listed in not-built.txt.
# 2. target/classes: the classes of every AAR that the dependency plugin copied to target/aar.
# 3. aapt2: R classes (app and linked AARs) into target/generated-sources/r, resources into
#    target/resources.ap_, and the Robolectric test config pointing at them.
set -euo pipefail
T=target
SRC=src/main/java

rm -rf "$T/build-src"
cp -r "$SRC" "$T/build-src"
sed -e 's/#.*//' -e 's/[[:space:]]*$//' not-built.txt | while read -r p; do
  [ -z "$p" ] && continue
  if [ ! -e "$SRC/$p" ]; then echo "not-built.txt: no such path: $p" >&2; exit 1; fi
  rm -rf "${T:?}/build-src/$p"
done

mkdir -p "$T/classes" "$T/aar/unpacked"
res_args=()
packages=()
for aar in "$T"/aar/res/*.aar "$T"/aar/classes/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar/unpacked/$name"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$T/classes" -x 'META-INF/*'
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$T/classes" -x 'META-INF/*'; done
    if [ "$(dirname "$aar")" = "$T/aar/res" ] && [ -d "$dir/res" ]; then
      aapt2 compile --dir "$dir/res" -o "$dir/res.zip"
    fi
    touch "$dir/.done"
  fi
  if [ "$(dirname "$aar")" = "$T/aar/res" ]; then
    [ -f "$dir/res.zip" ] && res_args+=(-R "$dir/res.zip")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

# aapt2, so that the resource ids the code writes as numbers keep their values (build/stable-ids.txt).
rm -rf "$T/generated-sources/r" "$T/app-res.zip"; mkdir -p "$T/generated-sources/r"
aapt2 compile --dir src/main/res -o "$T/app-res.zip"
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(IFS=:; echo "${packages[*]}")
aapt2 link --auto-add-overlay --no-version-vectors --warn-manifest-validation \
  --manifest src/main/AndroidManifest.xml "${res_args[@]}" -R "$T/app-res.zip" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --stable-ids build/stable-ids.txt \
  --java "$T/generated-sources/r" -o "$T/resources.ap_" --extra-packages "$extra"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.talmetec.inreports
PROPS
